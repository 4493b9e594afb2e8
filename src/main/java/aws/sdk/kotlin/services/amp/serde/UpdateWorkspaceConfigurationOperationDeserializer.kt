package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateWorkspaceConfigurationOperationDeserializer() : HttpDeserializer.NonStreaming<UpdateWorkspaceConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateWorkspaceConfigurationResponse {
        // Any non-success status throws here, so the code below only runs for successful
        // responses.
        if (!call.response.status.isSuccess()) throwUpdateWorkspaceConfigurationError(context, call, payload)

        val builder = UpdateWorkspaceConfigurationResponse.Builder()
        // deserialize according to http trait bindings
        if (payload != null) deserializeUpdateWorkspaceConfigurationOperationBody(builder, payload)
        // Runs after the body is read, so it sees whatever fields the body set. A null payload
        // leaves them all unset.
        builder.correctErrors()
        return builder.build()
    }
}
