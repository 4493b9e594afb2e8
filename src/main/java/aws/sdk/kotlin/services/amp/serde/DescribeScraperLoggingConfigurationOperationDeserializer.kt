/*
 * Entry point for DescribeScraperLoggingConfiguration responses. Non-success calls go to
 * throwDescribeScraperLoggingConfigurationError, and the JSON body of all other calls is read into
 * a response builder.
 */

package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.DescribeScraperLoggingConfigurationResponse
import aws.sdk.kotlin.services.amp.model.ScraperComponent
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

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

/*
 * Handles both outcomes of a DescribeScraperLoggingConfiguration call. On an error status, the
 * restJson1 error code picks one of four exception deserializers, each of which reads the body
 * again through a response rewrapped with the payload. Every resulting AmpException gets the
 * response and the parsed error details attached before it is thrown. On success, the JSON object
 * is walked key by key: nested structures and list elements go to their own document
 * deserializers, and unknown keys are skipped.
 */
/**
 * Always throws. Unlike the rule groups namespace handler, this one does not map
 * ThrottlingException, so that code falls through to the generic AmpException branch.
 */
internal fun throwDescribeScraperLoggingConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the headers and body do not parse as a restJson1 error, the parse failure becomes the
    // cause of an AmpException with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val deserializationError = AmpException("Failed to parse response as 'restJson1' error", ex)
        deserializationError.setAseErrorMetadata(wrappedCall.response, null)
        throw deserializationError
    }

    val mappedException: AmpException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmpException(errorDetails.message)
    }
    // Metadata is attached to mapped and fallback exceptions alike, so every exception thrown here
    // carries the response and the error details.
    mappedException.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw mappedException
}

/**
 * The field descriptors only name JSON keys and their kinds. Their index values are what
 * findNextFieldIndex returns, so each when branch below matches exactly one key.
 */
internal fun deserializeDescribeScraperLoggingConfigurationOperationBody(builder: DescribeScraperLoggingConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LOGGINGDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("loggingDestination"))
    val MODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("modifiedAt"))
    val SCRAPERCOMPONENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("scraperComponents"))
    val SCRAPERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("scraperId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOGGINGDESTINATION_DESCRIPTOR)
        field(MODIFIEDAT_DESCRIPTOR)
        field(SCRAPERCOMPONENTS_DESCRIPTOR)
        field(SCRAPERID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                LOGGINGDESTINATION_DESCRIPTOR.index -> builder.loggingDestination = deserializeScraperLoggingDestinationDocument(deserializer)
                // modifiedAt is read as epoch seconds, so a value of 90 gives the instant 90
                // seconds after the Unix epoch.
                MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                SCRAPERCOMPONENTS_DESCRIPTOR.index -> builder.scraperComponents =
                    deserializer.deserializeList(SCRAPERCOMPONENTS_DESCRIPTOR) {
                        val components = mutableListOf<ScraperComponent>()
                        // An empty JSON array yields an empty list, not null. Each non-null
                        // element is parsed as a ScraperComponent and kept in array order.
                        while (hasNextElement()) {
                            // null list elements are rejected
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'scraperComponents'.")
                            }
                            val component = deserializeScraperComponentDocument(deserializer)
                            components.add(component)
                        }
                        components
                    }
                SCRAPERID_DESCRIPTOR.index -> builder.scraperId = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeScraperLoggingConfigurationStatusDocument(deserializer)

                // null marks the end of the object. Unknown keys fall to skipValue, so extra
                // server fields are ignored rather than failing the call.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
