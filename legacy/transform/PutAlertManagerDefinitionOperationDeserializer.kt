package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.PutAlertManagerDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutAlertManagerDefinitionOperationDeserializer : HttpDeserialize<PutAlertManagerDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): PutAlertManagerDefinitionResponse {
        // Non-success responses never reach the builder, because the error function returns
        // Nothing.
        if (!call.response.status.isSuccess()) throwPutAlertManagerDefinitionError(context, call)

        val builder = PutAlertManagerDefinitionResponse.Builder()

        // A null body skips field parsing, so the response is built with nothing set.
        call.response.body.readAll()?.let { deserializePutAlertManagerDefinitionOperationBody(builder, it) }
        return builder.build()
    }
}
