package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceAliasResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateWorkspaceAliasOperationDeserializer : HttpDeserializer.NonStreaming<UpdateWorkspaceAliasResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateWorkspaceAliasResponse {
        // A non-success status always leaves through the error path, which returns Nothing, so the
        // lines below run only on success.
        if (!call.response.status.isSuccess()) {
            throwUpdateWorkspaceAliasError(context, call, payload)
        }

        // The response has no fields taken from the body, so success yields an empty response.
        val builder = UpdateWorkspaceAliasResponse.Builder()
        return builder.build()
    }
}
