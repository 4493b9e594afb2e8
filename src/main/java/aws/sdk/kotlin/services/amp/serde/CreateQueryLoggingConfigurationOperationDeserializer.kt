package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.CreateQueryLoggingConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateQueryLoggingConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<CreateQueryLoggingConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateQueryLoggingConfigurationResponse {

        // Any non-success status ends in an exception, because the error helper always throws.
        if (!call.response.status.isSuccess()) {
            throwCreateQueryLoggingConfigurationError(context, call, payload)
        }

        return CreateQueryLoggingConfigurationResponse.Builder().apply {
            // With no payload the builder keeps its unset fields. correctErrors still runs before
            // build.
            if (payload != null) {
                deserializeCreateQueryLoggingConfigurationOperationBody(this, payload)
            }
            correctErrors()
        }.build()
    }
}
