/*
 * Turns a DescribeWorkspace HTTP call into a response object. Non-success statuses go to
 * throwDescribeWorkspaceError before the body is read; otherwise the whole body is read and handed
 * to the body deserializer.
 */
package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.DescribeWorkspaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeWorkspaceOperationDeserializer : HttpDeserialize<DescribeWorkspaceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeWorkspaceResponse {
        if (!call.response.status.isSuccess()) throwDescribeWorkspaceError(context, call)

        val builder = DescribeWorkspaceResponse.Builder()
        val payload = call.response.body.readAll()
        // A null body leaves the builder untouched, so a response is still built, just with no
        // fields set.
        if (payload != null) {
            deserializeDescribeWorkspaceOperationBody(builder, payload)
        }

        return builder.build()
    }
}
