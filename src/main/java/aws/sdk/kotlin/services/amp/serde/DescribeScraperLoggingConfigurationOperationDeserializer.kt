/*
 * Entry point for DescribeScraperLoggingConfiguration responses. Non-success calls go to
 * throwDescribeScraperLoggingConfigurationError, and the JSON body of all other calls is read into
 * a response builder.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.DescribeScraperLoggingConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeScraperLoggingConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<DescribeScraperLoggingConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeScraperLoggingConfigurationResponse {
        val response = call.response
        // The error helper returns Nothing, so the code below runs only for success statuses.
        if (!response.status.isSuccess()) {
            throwDescribeScraperLoggingConfigurationError(context, call, payload)
        }
    
        val builder = DescribeScraperLoggingConfigurationResponse.Builder()
        
        
        // A null payload leaves every field unset, but builder.correctErrors() and build() still
        // run.
        payload?.let { deserializeDescribeScraperLoggingConfigurationOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
