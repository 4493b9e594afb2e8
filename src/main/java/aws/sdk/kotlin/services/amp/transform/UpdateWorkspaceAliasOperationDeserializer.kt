package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceAliasResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateWorkspaceAliasOperationDeserializer : HttpDeserialize<UpdateWorkspaceAliasResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateWorkspaceAliasResponse {
        // A non-success status always leaves through the error path, which returns Nothing, so the
        // lines below run only on success.
        if (!call.response.status.isSuccess()) {
            throwUpdateWorkspaceAliasError(context, call)
        }

        // The response has no fields taken from the body, so success yields an empty response.
        val builder = UpdateWorkspaceAliasResponse.Builder()
        return builder.build()
    }
}
