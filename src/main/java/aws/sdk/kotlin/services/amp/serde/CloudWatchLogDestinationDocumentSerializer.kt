/*
 * Writes a CloudWatchLogDestination as a JSON object whose only field, "logGroupArn", carries
 * input.logGroupArn; the descriptor uses the same name and kind as the one in
 * deserializeCloudWatchLogDestinationDocument, so the two stay symmetric.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.CloudWatchLogDestination
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeCloudWatchLogDestinationDocument(serializer: Serializer, input: CloudWatchLogDestination) {
    val LOGGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("logGroupArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOGGROUPARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(LOGGROUPARN_DESCRIPTOR, input.logGroupArn)
    }
}
