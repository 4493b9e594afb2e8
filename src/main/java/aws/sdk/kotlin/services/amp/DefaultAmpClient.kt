/*
 * Exposes the service API version string as a public package-level constant.
 */
package aws.sdk.kotlin.services.amp

public const val ServiceApiVersion: String = "2020-08-01"
