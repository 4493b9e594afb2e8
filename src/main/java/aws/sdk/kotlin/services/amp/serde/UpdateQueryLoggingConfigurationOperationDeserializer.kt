/*
 * Turns the HTTP result of UpdateQueryLoggingConfiguration into a response object, throwing
 * through throwUpdateQueryLoggingConfigurationError on any non-success status before the body is
 * read.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.UpdateQueryLoggingConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateQueryLoggingConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateQueryLoggingConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateQueryLoggingConfigurationResponse {
    with(call.response) {
        if (!status.isSuccess()) {
            throwUpdateQueryLoggingConfigurationError(context, call, payload)
        }

        val builder = UpdateQueryLoggingConfigurationResponse.Builder()
        // A null payload skips body parsing and leaves the builder's fields unset.
        payload?.let { deserializeUpdateQueryLoggingConfigurationOperationBody(builder, it) }
        // correctErrors runs on the builder before build in both the empty and the parsed case.
        builder.correctErrors()
        return builder.build()
    }
    }
}
