/*
 * Checks the JSON document writers and readers of the service model against each other and against
 * hand-written JSON bodies. Most cases push a model value through a writer into a JsonSerializer,
 * hand the bytes to a JsonDeserializer and compare what the matching reader builds. The other
 * cases feed literal JSON to a document reader or to an operation deserializer's read and inspect
 * the result or the exception. Together the tests fix how unknown keys, union members and their
 * __type key, nulls inside maps and lists, unknown enum strings, missing members and fractional
 * epoch timestamps are handled.
 */
package aws.sdk.kotlin.services.amp

import aws.sdk.kotlin.services.amp.model.AmpConfiguration
import aws.sdk.kotlin.services.amp.model.CloudWatchConfiguration
import aws.sdk.kotlin.services.amp.model.CloudWatchLogDestination
import aws.sdk.kotlin.services.amp.model.ComponentConfig
import aws.sdk.kotlin.services.amp.model.Destination
import aws.sdk.kotlin.services.amp.model.IgnoreNearExpected
import aws.sdk.kotlin.services.amp.model.LoggingDestination
import aws.sdk.kotlin.services.amp.model.LoggingFilter
import aws.sdk.kotlin.services.amp.model.OpenSearchExporterConfiguration
import aws.sdk.kotlin.services.amp.model.RandomCutForestConfiguration
import aws.sdk.kotlin.services.amp.model.RoleConfiguration
import aws.sdk.kotlin.services.amp.model.ScrapeConfiguration
import aws.sdk.kotlin.services.amp.model.ScraperComponent
import aws.sdk.kotlin.services.amp.model.ScraperComponentType
import aws.sdk.kotlin.services.amp.model.ScraperLoggingDestination
import aws.sdk.kotlin.services.amp.model.WorkspaceStatusCode
import aws.sdk.kotlin.services.amp.serde.DescribeScraperLoggingConfigurationOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.DescribeWorkspaceOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.deserializeCloudWatchConfigurationDocument
import aws.sdk.kotlin.services.amp.serde.deserializeCloudWatchLogDestinationDocument
import aws.sdk.kotlin.services.amp.serde.deserializeComponentConfigDocument
import aws.sdk.kotlin.services.amp.serde.deserializeDestinationDocument
import aws.sdk.kotlin.services.amp.serde.deserializeIgnoreNearExpectedDocument
import aws.sdk.kotlin.services.amp.serde.deserializeLoggingDestinationDocument
import aws.sdk.kotlin.services.amp.serde.deserializeLoggingFilterDocument
import aws.sdk.kotlin.services.amp.serde.deserializeOpenSearchExporterConfigurationDocument
import aws.sdk.kotlin.services.amp.serde.deserializeRandomCutForestConfigurationDocument
import aws.sdk.kotlin.services.amp.serde.deserializeRoleConfigurationDocument
import aws.sdk.kotlin.services.amp.serde.deserializeScrapeConfigurationDocument
import aws.sdk.kotlin.services.amp.serde.deserializeScraperComponentDocument
import aws.sdk.kotlin.services.amp.serde.serializeCloudWatchConfigurationDocument
import aws.sdk.kotlin.services.amp.serde.serializeCloudWatchLogDestinationDocument
import aws.sdk.kotlin.services.amp.serde.serializeComponentConfigDocument
import aws.sdk.kotlin.services.amp.serde.serializeDestinationDocument
import aws.sdk.kotlin.services.amp.serde.serializeIgnoreNearExpectedDocument
import aws.sdk.kotlin.services.amp.serde.serializeLoggingDestinationDocument
import aws.sdk.kotlin.services.amp.serde.serializeLoggingFilterDocument
import aws.sdk.kotlin.services.amp.serde.serializeOpenSearchExporterConfigurationDocument
import aws.sdk.kotlin.services.amp.serde.serializeRandomCutForestConfigurationDocument
import aws.sdk.kotlin.services.amp.serde.serializeRoleConfigurationDocument
import aws.sdk.kotlin.services.amp.serde.serializeScrapeConfigurationDocument
import aws.sdk.kotlin.services.amp.serde.serializeScraperComponentDocument
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNull

class DocumentsTest {
    /**
     * Writes value with the given writer into a new JsonSerializer, then reads the resulting bytes
     * with the given reader, so a member that the writer drops or the reader ignores shows up as a
     * mismatch against the value that went in.
     */
    private fun <T, R> roundTrip(value: T, write: (Serializer, T) -> Unit, read: (Deserializer) -> R): R =
        read(JsonDeserializer(JsonSerializer().also { write(it, value) }.toByteArray()))

    /**
     * Inside the body, read names the function parameter, not this helper, because the parameter
     * shadows the member of the same name; the string's UTF-8 bytes feed a fresh JsonDeserializer.
     */
    private fun <R> read(json: String, read: (Deserializer) -> R): R = read(JsonDeserializer(json.toByteArray()))

    /**
     * One round trip per document type, each asserting only the members it set, including nested
     * documents and union variants.
     */
    @Test
    fun whatADocumentWriterWritesItsReaderReadsBack() {
        assertEquals("arn:ds", roundTrip(CloudWatchConfiguration { datasetArn = "arn:ds" }, ::serializeCloudWatchConfigurationDocument, ::deserializeCloudWatchConfigurationDocument).datasetArn)
        assertEquals("arn:lg", roundTrip(CloudWatchLogDestination { logGroupArn = "arn:lg" }, ::serializeCloudWatchLogDestinationDocument, ::deserializeCloudWatchLogDestinationDocument).logGroupArn)
        // The same two-entry map is reused below as the config of a scraper component, so the map
        // reader is checked both on its own and as a nested member.
        val options = ComponentConfig { options = mapOf("a" to "1", "b" to "2") }
        assertEquals(options, roundTrip(options, ::serializeComponentConfigDocument, ::deserializeComponentConfigDocument))
        // The reader must give back a Long, so the expected value is written as 5L.
        assertEquals(5L, roundTrip(LoggingFilter { qspThreshold = 5L }, ::serializeLoggingFilterDocument, ::deserializeLoggingFilterDocument).qspThreshold)
        assertEquals("arn:os", roundTrip(OpenSearchExporterConfiguration { domainArn = "arn:os" }, ::serializeOpenSearchExporterConfigurationDocument, ::deserializeOpenSearchExporterConfigurationDocument).domainArn)
        // Both role ARNs are compared as one pair, so a swap of source and target would fail the
        // assertion.
        val roles = roundTrip(RoleConfiguration { sourceRoleArn = "arn:s"; targetRoleArn = "arn:t" }, ::serializeRoleConfigurationDocument, ::deserializeRoleConfigurationDocument)
        assertEquals("arn:s" to "arn:t", roles.sourceRoleArn to roles.targetRoleArn)
        // The blob holds -1, a byte with its high bit set, next to 0 and 1, so every bit of each
        // byte must survive the trip; assertIs also checks that the variant read back is the blob
        // one.
        val blob = roundTrip(ScrapeConfiguration.ConfigurationBlob(byteArrayOf(0, 1, -1)), ::serializeScrapeConfigurationDocument, ::deserializeScrapeConfigurationDocument)
        assertContentEquals(byteArrayOf(0, 1, -1), assertIs<ScrapeConfiguration.ConfigurationBlob>(blob).value)
        // The component carries an enum member and a map member together, so both readers run
        // inside one nested object.
        val component = roundTrip(ScraperComponent { type = ScraperComponentType.ServiceDiscovery; config = options }, ::serializeScraperComponentDocument, ::deserializeScraperComponentDocument)
        assertEquals(ScraperComponentType.ServiceDiscovery to options, component.type to component.config)

        // Both IgnoreNearExpected variants appear, Amount above and Ratio below, so each union
        // branch of the nested member is written and read; the test expects the doubles 2.5 and
        // 0.1 back unchanged.
        val forest = roundTrip(
            RandomCutForestConfiguration {
                query = "up"
                sampleSize = 512
                shingleSize = 4
                ignoreNearExpectedFromAbove = IgnoreNearExpected.Amount(2.5)
                ignoreNearExpectedFromBelow = IgnoreNearExpected.Ratio(0.1)
            },
            ::serializeRandomCutForestConfigurationDocument,
            ::deserializeRandomCutForestConfigurationDocument,
        )
        // Putting mixed types into one list lets a single comparison cover the string and both
        // integer members.
        assertEquals(listOf("up", 512, 4), listOf(forest.query, forest.sampleSize, forest.shingleSize))
        assertEquals(IgnoreNearExpected.Amount(2.5), forest.ignoreNearExpectedFromAbove)
        assertEquals(IgnoreNearExpected.Ratio(0.1), forest.ignoreNearExpectedFromBelow)

        // Destination is checked with each of its two known variants, and assertIs confirms which
        // variant the reader chose.
        val amp = roundTrip(Destination.AmpConfiguration(AmpConfiguration { workspaceArn = "arn:ws" }), ::serializeDestinationDocument, ::deserializeDestinationDocument)
        assertEquals("arn:ws", assertIs<Destination.AmpConfiguration>(amp).value.workspaceArn)
        val dataset = roundTrip(Destination.CloudWatchConfiguration(CloudWatchConfiguration { datasetArn = "arn:ds" }), ::serializeDestinationDocument, ::deserializeDestinationDocument)
        assertEquals("arn:ds", assertIs<Destination.CloudWatchConfiguration>(dataset).value.datasetArn)
        val logging = roundTrip(
            LoggingDestination { cloudWatchLogs = CloudWatchLogDestination { logGroupArn = "arn:lg" }; filters = LoggingFilter { qspThreshold = 7 } },
            ::serializeLoggingDestinationDocument,
            ::deserializeLoggingDestinationDocument,
        )
        // The Int literal 7 is accepted for the Long member at compile time, so the value read
        // back compares equal to 7L.
        assertEquals("arn:lg" to 7L, logging.cloudWatchLogs?.logGroupArn to logging.filters?.qspThreshold)
    }

    /**
     * Unknown keys sit before, inside and after the workspace object and hold nested arrays,
     * objects, nulls and a boolean, so skipping must consume whole values of any shape without
     * losing its place, while the known members between them are still read.
     */
    @Test
    fun unknownKeysAreSkipped() {
        val workspace = DescribeWorkspaceOperationDeserializer().read(
            """{"next":{"a":[1,{"b":null}]},"workspace":{"extra":[[]],"workspaceId":"ws-1","arn":"arn:ws-1","createdAt":1,"more":{"x":"y"}},"last":true}""",
        ).workspace
        assertEquals("ws-1" to "arn:ws-1", workspace?.workspaceId to workspace?.arn)
    }

    @Test
    fun unionsIgnoreTheirTypeKeyKeepUnknownMembersAndRejectEmptiness() {
        // A __type key next to a known member is ignored, and that member alone decides the
        // variant.
        val typed = read("""{"__type":"Destination","ampConfiguration":{"workspaceArn":"arn:ws"}}""", ::deserializeDestinationDocument)
        assertEquals("arn:ws", assertIs<Destination.AmpConfiguration>(typed).value.workspaceArn)
        // A single unknown member yields SdkUnknown rather than an error, for Destination and
        // IgnoreNearExpected alike.
        assertEquals(Destination.SdkUnknown, read("""{"kafka":{"topic":"t"}}""", ::deserializeDestinationDocument))
        assertEquals(IgnoreNearExpected.SdkUnknown, read("""{"percent":5}""", ::deserializeIgnoreNearExpectedDocument))
        // A union object with no member, whether it holds only __type or nothing at all, is
        // rejected with DeserializationException.
        assertFailsWith<DeserializationException> { read("""{"__type":"Destination"}""", ::deserializeDestinationDocument) }
        assertFailsWith<DeserializationException> { read("{}", ::deserializeScrapeConfigurationDocument) }
        // Inside an operation response, a nested union with only an unknown member also becomes
        // SdkUnknown, and a __type value that matches nothing changes nothing.
        val scraper = DescribeScraperLoggingConfigurationOperationDeserializer().read("""{"loggingDestination":{"__type":"x","s3":{}}}""")
        assertEquals(ScraperLoggingDestination.SdkUnknown, scraper.loggingDestination)
        // The writer refuses SdkUnknown with SerializationException, so an unknown variant read
        // from a response cannot be sent back as an empty union.
        assertFailsWith<SerializationException> { serializeDestinationDocument(JsonSerializer(), Destination.SdkUnknown) }
    }

    @Test
    fun nullMapValuesAndListElementsAreRejected() {
        // A null value in the tags map, a null element in the component list and a null value in
        // the options map each fail the whole read instead of being dropped.
        assertFailsWith<DeserializationException> {
            DescribeWorkspaceOperationDeserializer().read("""{"workspace":{"workspaceId":"ws-1","tags":{"env":null}}}""")
        }
        assertFailsWith<DeserializationException> {
            DescribeScraperLoggingConfigurationOperationDeserializer().read("""{"scraperComponents":[{"type":"COLLECTOR"},null]}""")
        }
        assertFailsWith<DeserializationException> { read("""{"options":{"a":null}}""", ::deserializeComponentConfigDocument) }
    }

    @Test
    fun unknownStatusCodesAndMissingMembersAreKept() {
        // PAUSED is not a known status code, so it is kept verbatim inside SdkUnknown rather than
        // failing the read.
        val workspace = DescribeWorkspaceOperationDeserializer().read("""{"workspace":{"status":{"statusCode":"PAUSED"}}}""").workspace!!
        assertEquals(WorkspaceStatusCode.SdkUnknown("PAUSED"), workspace.status?.statusCode)
        // With workspaceId and createdAt absent, the built workspace holds an empty string and
        // epoch zero, while the optional alias stays null.
        assertEquals("" to Instant.fromEpochSeconds(0), workspace.workspaceId to workspace.createdAt)
        assertNull(workspace.alias)
    }

    @Test
    fun epochSecondsWithAFractionAreReadExactly() {
        // The timestamp has nineteen significant digits, more than a Double keeps, so matching all
        // nine fractional digits needs the number read without rounding through a Double.
        val workspace = DescribeWorkspaceOperationDeserializer().read("""{"workspace":{"createdAt":1700000000.123456789}}""").workspace!!
        assertEquals(Instant.fromEpochSeconds(1700000000, 123456789), workspace.createdAt)
        // The ISO-8601 string form must also keep every one of the nine nanosecond digits.
        assertEquals("2023-11-14T22:13:20.123456789Z", workspace.createdAt.toString())
    }
}
