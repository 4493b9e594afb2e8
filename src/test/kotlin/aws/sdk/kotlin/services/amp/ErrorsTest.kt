/*
 * Drives the operation deserializers with failing HTTP responses and checks which AmpException
 * subtype is thrown and what error metadata it carries. Each case goes through fail, which hands a
 * body, status and headers to the deserializer's read and expects an AmpException; typed
 * exceptions pass because they are caught as that base type. The tests cover the mapping of every
 * known error code, that every operation routes a not-found error, where the code is taken from,
 * the fallback for an unmapped code and the path taken when the error body is not JSON.
 */
package aws.sdk.kotlin.services.amp

import aws.sdk.kotlin.services.amp.model.AccessDeniedException
import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.ConflictException
import aws.sdk.kotlin.services.amp.model.InternalServerException
import aws.sdk.kotlin.services.amp.model.ResourceNotFoundException
import aws.sdk.kotlin.services.amp.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.amp.model.ThrottlingException
import aws.sdk.kotlin.services.amp.model.ValidationException
import aws.sdk.kotlin.services.amp.serde.CreateAlertManagerDefinitionOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.CreateAnomalyDetectorOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.CreateLoggingConfigurationOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.CreateQueryLoggingConfigurationOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.CreateRuleGroupsNamespaceOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.DescribeRuleGroupsNamespaceOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.DescribeScraperLoggingConfigurationOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.DescribeWorkspaceOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.PutAlertManagerDefinitionOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.UpdateLoggingConfigurationOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.UpdateQueryLoggingConfigurationOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.UpdateWorkspaceAliasOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.UpdateWorkspaceConfigurationOperationDeserializer
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import kotlin.reflect.KClass
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotNull

class ErrorsTest {
    /**
     * Builds a Headers value from name and value pairs, so each test can state only the headers it
     * needs.
     */
    private fun headers(vararg values: Pair<String, String>) = Headers().apply { values.forEach { (name, value) -> this[name] = value } }

    /**
     * assertFailsWith returns the caught exception, so callers can inspect its class, message and
     * metadata; no exception, or one outside AmpException, fails the test.
     */
    private fun fail(deserializer: HttpDeserializer.NonStreaming<*>, status: Int, body: String, headers: Headers = Headers()): AmpException =
        assertFailsWith<AmpException> { deserializer.read(body, status, headers) }

    @Test
    fun eachMappedCodeGivesItsTypedException() {
        // Each case pairs an exception class with the status sent for it and the error type its
        // metadata must report; only InternalServerException is a server error.
        val cases = listOf<Triple<KClass<out AmpException>, Int, ServiceException.ErrorType>>(
            Triple(AccessDeniedException::class, 403, ServiceException.ErrorType.Client),
            Triple(ConflictException::class, 409, ServiceException.ErrorType.Client),
            Triple(InternalServerException::class, 500, ServiceException.ErrorType.Server),
            Triple(ResourceNotFoundException::class, 404, ServiceException.ErrorType.Client),
            Triple(ServiceQuotaExceededException::class, 402, ServiceException.ErrorType.Client),
            Triple(ThrottlingException::class, 429, ServiceException.ErrorType.Client),
            Triple(ValidationException::class, 400, ServiceException.ErrorType.Client),
        )
        for ((type, status, errorType) in cases) {
            // The class's simple name doubles as the error code sent in the X-Amzn-ErrorType
            // header, for example ThrottlingException.
            val code = type.simpleName!!
            val body = """{"message":"$code happened","resourceId":"ws-1","resourceType":"Workspace"}"""
            // All seven codes go through the UpdateWorkspaceConfiguration deserializer, and the
            // extra resource fields in the body must not break exceptions that have no such
            // members.
            val error = fail(UpdateWorkspaceConfigurationOperationDeserializer(), status, body, headers("X-Amzn-ErrorType" to code, "X-Amzn-RequestId" to "req-1"))
            // Classes are compared exactly, so falling back to the base AmpException fails here.
            assertEquals(type, error::class)
            assertEquals("$code happened", error.message)
            val metadata = error.sdkErrorMetadata.attributes
            assertEquals(code, metadata[ServiceErrorMetadata.ErrorCode])
            assertEquals("$code happened", metadata[ServiceErrorMetadata.ErrorMessage])
            assertEquals("req-1", metadata[ServiceErrorMetadata.RequestId])
            assertEquals(errorType, metadata[ServiceErrorMetadata.ErrorType])
            // The raw HTTP response is kept in the metadata, so its status must equal the one
            // sent, for example 429 for ThrottlingException.
            assertEquals(status, (metadata[ServiceErrorMetadata.ProtocolResponse] as HttpResponse).status.value)
            // Only the not-found and conflict exceptions are checked for resourceId and
            // resourceType taken from the body.
            when (error) {
                is ResourceNotFoundException -> assertEquals("ws-1" to "Workspace", error.resourceId to error.resourceType)
                is ConflictException -> assertEquals("ws-1" to "Workspace", error.resourceId to error.resourceType)
                else -> {}
            }
        }
    }

    @Test
    fun everyOperationTurnsAnErrorStatusIntoItsException() {
        // Thirteen operations, each of which must route the same 404 not-found body to
        // ResourceNotFoundException.
        val deserializers = listOf(
            CreateAlertManagerDefinitionOperationDeserializer(), CreateAnomalyDetectorOperationDeserializer(),
            CreateLoggingConfigurationOperationDeserializer(), CreateQueryLoggingConfigurationOperationDeserializer(),
            CreateRuleGroupsNamespaceOperationDeserializer(), DescribeRuleGroupsNamespaceOperationDeserializer(),
            DescribeScraperLoggingConfigurationOperationDeserializer(), DescribeWorkspaceOperationDeserializer(),
            PutAlertManagerDefinitionOperationDeserializer(), UpdateLoggingConfigurationOperationDeserializer(),
            UpdateQueryLoggingConfigurationOperationDeserializer(), UpdateWorkspaceAliasOperationDeserializer(),
            UpdateWorkspaceConfigurationOperationDeserializer(),
        )
        for (deserializer in deserializers) {
            val error = fail(deserializer, 404, """{"message":"gone","resourceId":"ws-1","resourceType":"Workspace"}""", headers("X-Amzn-ErrorType" to "ResourceNotFoundException"))
            // The deserializer's class name is passed as the assertIs message, so a failure names
            // the operation that broke.
            assertEquals("ws-1", assertIs<ResourceNotFoundException>(error, deserializer::class.simpleName).resourceId)
        }
    }

    @Test
    fun theCodeComesFromTheHeaderOrTheBodyWithoutItsNamespaceAndSuffix() {
        val deserializer = DescribeWorkspaceOperationDeserializer()
        // The header wins over the body: the lower-case header names ValidationException with a
        // namespace before # and a suffix after the colon, both stripped, while the body's __type
        // says ThrottlingException and is not used.
        val fromHeader = fail(deserializer, 400, """{"__type":"ThrottlingException","message":"bad"}""", headers("x-amzn-errortype" to "com.example#ValidationException:http://internal/"))
        assertEquals(ValidationException::class, fromHeader::class)
        // Without the header, __type in the body is used after the same stripping.
        assertEquals(ThrottlingException::class, fail(deserializer, 429, """{"__type":"com.example#ThrottlingException:x","message":"slow"}""")::class)
        // A code key and a capitalised Message key in the body are also read, and that message
        // reaches the error metadata.
        assertEquals(AccessDeniedException::class, fail(deserializer, 403, """{"code":"AccessDeniedException","Message":"no"}""")::class)
        assertEquals("no", fail(deserializer, 403, """{"code":"AccessDeniedException","Message":"no"}""").sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorMessage])
    }

    @Test
    fun anUnknownCodeGivesAnAmpExceptionWithTheMessage() {
        // TeapotException has no mapping, so the fallback AmpException is built with its message
        // read from the errorMessage key, and the metadata still records the unmapped code.
        val error = fail(DescribeWorkspaceOperationDeserializer(), 418, """{"errorMessage":"short and stout"}""", headers("X-Amzn-ErrorType" to "TeapotException"))
        assertEquals(AmpException::class, error::class)
        assertEquals("short and stout", error.message)
        assertEquals("TeapotException", error.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }

    @Test
    fun anUnreadableErrorBodyGivesAnAmpExceptionWithTheCause() {
        // An HTML body makes the restJson1 error parse throw, so the catch path wraps that failure
        // as the cause and still attaches the raw response, though no error code is known.
        val error = fail(UpdateWorkspaceAliasOperationDeserializer(), 502, "<html>Bad gateway</html>")
        assertEquals(AmpException::class, error::class)
        assertNotNull(error.cause)
        assertEquals(HttpResponse::class, error.sdkErrorMetadata.attributes[ServiceErrorMetadata.ProtocolResponse]!!::class)
    }
}
