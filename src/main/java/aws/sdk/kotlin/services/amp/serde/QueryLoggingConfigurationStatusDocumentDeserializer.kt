/*
 * Reads a JSON object into QueryLoggingConfigurationStatus, filling statusCode and statusReason
 * from the keys matched by their descriptors and skipping any other key. The metadata document
 * reader calls it for its status member, passing the same deserializer, so it reads the nested
 * object in place and returns once that object ends.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.QueryLoggingConfigurationStatus
import aws.sdk.kotlin.services.amp.model.QueryLoggingConfigurationStatusCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeQueryLoggingConfigurationStatusDocument(deserializer: Deserializer): QueryLoggingConfigurationStatus {
    val builder = QueryLoggingConfigurationStatus.Builder()
    run {
        val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusCode"))
        val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(STATUSCODE_DESCRIPTOR)
            field(STATUSREASON_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while(true) {
                when(findNextFieldIndex()) {
                    // The value is read as a string first and only then converted by fromValue
                    // into the status-code type.
                    STATUSCODE_DESCRIPTOR.index -> builder.statusCode = deserializeString().let { QueryLoggingConfigurationStatusCode.fromValue(it) }
                    STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
    return builder.correctErrors().build()
}
