/*
 * Turns the HTTP result of the anomaly detector create call into a response object. A non-success
 * status throws through throwCreateAnomalyDetectorError. Otherwise the body, when present, fills
 * the builder before correctErrors and build.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.CreateAnomalyDetectorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateAnomalyDetectorOperationDeserializer : HttpDeserializer.NonStreaming<CreateAnomalyDetectorResponse> {
            override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateAnomalyDetectorResponse {
                val response = call.response
                if (!response.status.isSuccess()) throwCreateAnomalyDetectorError(context, call, payload)
                val builder = CreateAnomalyDetectorResponse.Builder()
                // A null payload gives a response with all fields unset.
                if (payload != null) deserializeCreateAnomalyDetectorOperationBody(builder, payload)
                builder.correctErrors()
                return builder.build()
            }
        }
