package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.DescribeRuleGroupsNamespaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeRuleGroupsNamespaceOperationDeserializer : HttpDeserializer.NonStreaming<DescribeRuleGroupsNamespaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeRuleGroupsNamespaceResponse {
        // The error helper returns Nothing, so a failed status never reaches the builder.
        if (!call.response.status.isSuccess()) throwDescribeRuleGroupsNamespaceError(context, call, payload)

        val builder = DescribeRuleGroupsNamespaceResponse.Builder()
        // A null payload leaves every field unset, and the builder is still built.
        if (payload != null) deserializeDescribeRuleGroupsNamespaceOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}
