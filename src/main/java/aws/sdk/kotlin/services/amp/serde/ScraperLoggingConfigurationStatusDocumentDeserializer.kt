package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.ScraperLoggingConfigurationStatus
import aws.sdk.kotlin.services.amp.model.ScraperLoggingConfigurationStatusCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the status object of a scraper logging configuration from the deserializer's current position.
 */
internal fun deserializeScraperLoggingConfigurationStatusDocument(deserializer: Deserializer): ScraperLoggingConfigurationStatus {
    val builder = ScraperLoggingConfigurationStatus.Builder()
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusCode"))

    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUSCODE_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // An unrecognised code becomes SdkUnknown through fromValue rather than failing.
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = deserializeString().let { ScraperLoggingConfigurationStatusCode.fromValue(it) }
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fills a missing statusCode before build, so build does not reject it.
    builder.correctErrors()
    return builder.build()
}
