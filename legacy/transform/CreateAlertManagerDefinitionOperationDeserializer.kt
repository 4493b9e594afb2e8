package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.CreateAlertManagerDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateAlertManagerDefinitionOperationDeserializer : HttpDeserialize<CreateAlertManagerDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateAlertManagerDefinitionResponse {
        val response = call.response
        // The error helper returns Nothing, so a non-2xx status never reaches the builder below.
        if (!response.status.isSuccess()) throwCreateAlertManagerDefinitionError(context, call)

        val builder = CreateAlertManagerDefinitionResponse.Builder()
        // A null body skips parsing, and the response is built with its fields left unset.
        response.body.readAll()?.let { deserializeCreateAlertManagerDefinitionOperationBody(builder, it) }
        return builder.build()
    }
}
