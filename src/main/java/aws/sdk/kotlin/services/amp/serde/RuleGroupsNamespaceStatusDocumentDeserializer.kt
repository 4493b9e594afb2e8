/*
 * Reads the nested status object of a rule groups namespace into a RuleGroupsNamespaceStatus. It
 * uses the same descriptor-and-loop scheme as the description and summary readers, which call it
 * with their own deserializer.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.RuleGroupsNamespaceStatus
import aws.sdk.kotlin.services.amp.model.RuleGroupsNamespaceStatusCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRuleGroupsNamespaceStatusDocument(deserializer: Deserializer): RuleGroupsNamespaceStatus {
    val builder = RuleGroupsNamespaceStatus.Builder()
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusCode"))

    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUSCODE_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string is mapped through RuleGroupsNamespaceStatusCode.fromValue, so the
                // builder holds the enum type rather than the text.
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = deserializeString().let { RuleGroupsNamespaceStatusCode.fromValue(it) }
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                // Unrecognized keys are skipped, so extra fields in a response do not break the
                // read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
