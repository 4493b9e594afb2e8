/*
 * Turns the HTTP response to a rule groups namespace creation into a response object. Any
 * non-success status is rethrown as a typed error, and a success body is parsed into the builder.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.CreateRuleGroupsNamespaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateRuleGroupsNamespaceOperationDeserializer : HttpDeserializer.NonStreaming<CreateRuleGroupsNamespaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateRuleGroupsNamespaceResponse {
        // throwCreateRuleGroupsNamespaceError returns Nothing, so a failed status never reaches
        // the builder.
        if (!call.response.status.isSuccess()) throwCreateRuleGroupsNamespaceError(context, call, payload)

        val builder = CreateRuleGroupsNamespaceResponse.Builder()

        // A null payload leaves every field unset, and the builder is still built.
        if (payload != null) deserializeCreateRuleGroupsNamespaceOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}
