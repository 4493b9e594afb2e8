package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.PutRuleGroupsNamespaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutRuleGroupsNamespaceOperationDeserializer : HttpDeserialize<PutRuleGroupsNamespaceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): PutRuleGroupsNamespaceResponse {
        val response = call.response
        // A non-success status hands off to the error path, so the success builder below only ever
        // sees 2xx responses.
        if (!response.status.isSuccess()) throwPutRuleGroupsNamespaceError(context, call)
        val builder = PutRuleGroupsNamespaceResponse.Builder()
        
        // When readAll yields null the body step is skipped and the response is built with only
        // its defaults.
        response.body.readAll()?.let { deserializePutRuleGroupsNamespaceOperationBody(builder, it) }
        return builder.build()
    }
}
