package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.PutAlertManagerDefinitionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutAlertManagerDefinitionOperationDeserializer: HttpDeserializer.NonStreaming<PutAlertManagerDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutAlertManagerDefinitionResponse {
        val response = call.response
        // The error function's return type is Nothing, so a status that fails isSuccess never
        // reaches the builder below.
        if (!response.status.isSuccess()) throwPutAlertManagerDefinitionError(context, call, payload)

        val builder = PutAlertManagerDefinitionResponse.Builder()
        // With a null payload, the response is built from an untouched builder instead of failing.
        if (payload != null) {
            deserializePutAlertManagerDefinitionOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
