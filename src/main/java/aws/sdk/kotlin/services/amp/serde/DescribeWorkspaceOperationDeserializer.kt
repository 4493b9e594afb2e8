package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.DescribeWorkspaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeWorkspaceOperationDeserializer : HttpDeserializer.NonStreaming<DescribeWorkspaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeWorkspaceResponse {
        val response = call.response
        // Any non-2xx status is handed to the error path, which always throws, so the body is
        // parsed only for successful responses.
        if (!response.status.isSuccess()) {
            throwDescribeWorkspaceError(context, call, payload)
        }

        val builder = DescribeWorkspaceResponse.Builder()
        // A null payload leaves every field unset; correctErrors then fills required members
        // before build.
        if (payload != null) {
            deserializeDescribeWorkspaceOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
