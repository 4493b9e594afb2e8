/*
 * Reads a logging configuration status object from a deserializer one field at a time into a
 * builder. "statusCode" is converted through the status code type and "statusReason" is copied as
 * a string. Other fields are skipped, and the loop ends when no field remains.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.LoggingConfigurationStatus
import aws.sdk.kotlin.services.amp.model.LoggingConfigurationStatusCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLoggingConfigurationStatusDocument(deserializer: Deserializer): LoggingConfigurationStatus {
    val builder = LoggingConfigurationStatus.Builder()
    val statusCodeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusCode"))
    val statusReasonDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(statusCodeDescriptor)
        field(statusReasonDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // fromValue converts the raw string to the status code type before it is stored.
                statusCodeDescriptor.index -> builder.statusCode = LoggingConfigurationStatusCode.fromValue(deserializeString())
                statusReasonDescriptor.index -> builder.statusReason = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields missing from the input are never assigned on the builder before it is built.
    return builder.build()
}
