package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.CreateLoggingConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateLoggingConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<CreateLoggingConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateLoggingConfigurationResponse {
        val response = call.response
        // Non-success statuses go to the error path before any builder exists, so an error body is
        // never parsed as a response.
        if (!response.status.isSuccess()) throwCreateLoggingConfigurationError(context, call, payload)
        val builder = CreateLoggingConfigurationResponse.Builder()
        // With no payload, the response is built from builder defaults alone.
        if (payload != null) {
            deserializeCreateLoggingConfigurationOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
