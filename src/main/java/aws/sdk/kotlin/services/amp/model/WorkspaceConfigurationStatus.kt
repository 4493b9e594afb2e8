/*
 * Holds the status code and optional reason of a workspace configuration. The companion invoke
 * runs the caller's block on a new Builder and builds the result. The private constructor requires
 * statusCode and throws IllegalArgumentException if it is null, while statusReason may be null.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The status of the workspace configuration.
 */
public class WorkspaceConfigurationStatus private constructor(builder: Builder) {
    /**
     * The workspace configuration status code.
     */
    public val statusCode: WorkspaceConfigurationStatusCode = requireNotNull(builder.statusCode) { "A non-null value must be provided for statusCode" }
    /**
     * The reason for the workspace configuration status, if any.
     */
    public val statusReason: kotlin.String? = builder.statusReason

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): WorkspaceConfigurationStatus {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var statusCode: WorkspaceConfigurationStatusCode? = null
        public var statusReason: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): WorkspaceConfigurationStatus = WorkspaceConfigurationStatus(this)

        /**
         * Substitutes SdkUnknown("no value provided") for a null statusCode so that build
         * succeeds; a code that is already set is not replaced.
         */
        internal fun correctErrors(): Builder {
            if (statusCode == null) statusCode = WorkspaceConfigurationStatusCode.SdkUnknown("no value provided")
            return this
        }
    }
}
