package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.DeleteAlertManagerDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteAlertManagerDefinitionOperationDeserializer : HttpDeserialize<DeleteAlertManagerDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteAlertManagerDefinitionResponse {
        // Any non-success status always ends in a thrown exception, because the error function
        // returns Nothing.
        if (!call.response.status.isSuccess()) throwDeleteAlertManagerDefinitionError(context, call)

        // The body of a successful response is never read.
        return DeleteAlertManagerDefinitionResponse {
        }
    }
}
