package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.UpdateLoggingConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateLoggingConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateLoggingConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateLoggingConfigurationResponse {
        // The error helper returns Nothing, so a failed status never reaches the builder.
        if (!call.response.status.isSuccess()) throwUpdateLoggingConfigurationError(context, call, payload)

        val builder = UpdateLoggingConfigurationResponse.Builder()
        // A null payload leaves every field unset, and the builder is still built.
        if (payload != null) deserializeUpdateLoggingConfigurationOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}
