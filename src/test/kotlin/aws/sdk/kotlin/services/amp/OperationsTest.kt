/*
 * Runs each operation's serializer and deserializer through the TestSupport helpers. A request
 * built with the model DSL goes through request or jsonBody, which check the HTTP method, the
 * percent-encoded path and the JSON Content-Type, and return the body as a Jackson tree. A JSON
 * text and an HTTP status go through read to give the typed response. Blobs travel as base64 text,
 * instants as epoch seconds, and unions as an object whose single key names the variant. The last
 * two tests cover label encoding and generated client tokens.
 */
package aws.sdk.kotlin.services.amp

import aws.sdk.kotlin.services.amp.model.AlertManagerDefinitionStatus
import aws.sdk.kotlin.services.amp.model.AlertManagerDefinitionStatusCode
import aws.sdk.kotlin.services.amp.model.AnomalyDetectorConfiguration
import aws.sdk.kotlin.services.amp.model.AnomalyDetectorMissingDataAction
import aws.sdk.kotlin.services.amp.model.AnomalyDetectorStatusCode
import aws.sdk.kotlin.services.amp.model.CloudWatchLogDestination
import aws.sdk.kotlin.services.amp.model.CreateAlertManagerDefinitionRequest
import aws.sdk.kotlin.services.amp.model.CreateAnomalyDetectorRequest
import aws.sdk.kotlin.services.amp.model.CreateLoggingConfigurationRequest
import aws.sdk.kotlin.services.amp.model.CreateQueryLoggingConfigurationRequest
import aws.sdk.kotlin.services.amp.model.DescribeRuleGroupsNamespaceRequest
import aws.sdk.kotlin.services.amp.model.DescribeWorkspaceRequest
import aws.sdk.kotlin.services.amp.model.IgnoreNearExpected
import aws.sdk.kotlin.services.amp.model.LoggingConfigurationStatusCode
import aws.sdk.kotlin.services.amp.model.LoggingDestination
import aws.sdk.kotlin.services.amp.model.LoggingFilter
import aws.sdk.kotlin.services.amp.model.PutAlertManagerDefinitionRequest
import aws.sdk.kotlin.services.amp.model.PutRuleGroupsNamespaceRequest
import aws.sdk.kotlin.services.amp.model.QueryLoggingConfigurationStatusCode
import aws.sdk.kotlin.services.amp.model.RandomCutForestConfiguration
import aws.sdk.kotlin.services.amp.model.RuleGroupsNamespaceDescription
import aws.sdk.kotlin.services.amp.model.RuleGroupsNamespaceStatusCode
import aws.sdk.kotlin.services.amp.model.ScraperComponentType
import aws.sdk.kotlin.services.amp.model.ScraperLoggingConfigurationStatusCode
import aws.sdk.kotlin.services.amp.model.ScraperLoggingDestination
import aws.sdk.kotlin.services.amp.model.UpdateLoggingConfigurationRequest
import aws.sdk.kotlin.services.amp.model.UpdateQueryLoggingConfigurationRequest
import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceAliasRequest
import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceAliasResponse
import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceConfigurationRequest
import aws.sdk.kotlin.services.amp.model.WorkspaceConfigurationStatusCode
import aws.sdk.kotlin.services.amp.model.WorkspaceStatus
import aws.sdk.kotlin.services.amp.model.WorkspaceStatusCode
import aws.sdk.kotlin.services.amp.serde.CreateAlertManagerDefinitionOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.CreateAlertManagerDefinitionOperationSerializer
import aws.sdk.kotlin.services.amp.serde.CreateAnomalyDetectorOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.CreateAnomalyDetectorOperationSerializer
import aws.sdk.kotlin.services.amp.serde.CreateLoggingConfigurationOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.CreateLoggingConfigurationOperationSerializer
import aws.sdk.kotlin.services.amp.serde.CreateQueryLoggingConfigurationOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.CreateQueryLoggingConfigurationOperationSerializer
import aws.sdk.kotlin.services.amp.serde.CreateRuleGroupsNamespaceOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.DescribeRuleGroupsNamespaceOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.DescribeRuleGroupsNamespaceOperationSerializer
import aws.sdk.kotlin.services.amp.serde.DescribeScraperLoggingConfigurationOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.DescribeWorkspaceOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.DescribeWorkspaceOperationSerializer
import aws.sdk.kotlin.services.amp.serde.PutAlertManagerDefinitionOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.PutAlertManagerDefinitionOperationSerializer
import aws.sdk.kotlin.services.amp.serde.PutRuleGroupsNamespaceOperationSerializer
import aws.sdk.kotlin.services.amp.serde.UpdateLoggingConfigurationOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.UpdateLoggingConfigurationOperationSerializer
import aws.sdk.kotlin.services.amp.serde.UpdateQueryLoggingConfigurationOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.UpdateQueryLoggingConfigurationOperationSerializer
import aws.sdk.kotlin.services.amp.serde.UpdateWorkspaceAliasOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.UpdateWorkspaceAliasOperationSerializer
import aws.sdk.kotlin.services.amp.serde.UpdateWorkspaceConfigurationOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.UpdateWorkspaceConfigurationOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.time.Instant
import com.fasterxml.jackson.databind.JsonNode
import java.util.UUID
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNotEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class OperationsTest {
    /**
     * One destination is shared by both query-logging tests, and assertDestinations expects
     * exactly the values it holds.
     */
    private val destination = LoggingDestination {
        cloudWatchLogs = CloudWatchLogDestination { logGroupArn = "arn:log-group" }
        filters = LoggingFilter { qspThreshold = 1000 }
    }

    /**
     * single() throws unless the destinations array holds exactly one entry, so an extra or
     * missing destination fails here; qspThreshold is read back as a long and must still be 1000.
     */
    private fun assertDestinations(body: JsonNode) {
        val written = body["destinations"].single()
        assertEquals("arn:log-group", written["cloudWatchLogs"]["logGroupArn"].asText())
        assertEquals(1000, written["filters"]["qspThreshold"].asLong())
    }

    @Test
    fun createAlertManagerDefinition() {
        // data is a blob, so the body carries it as base64 text, and decoded() turns it back into
        // the original string for the comparison.
        val request = CreateAlertManagerDefinitionRequest { workspaceId = "ws-1"; data = "route: {}".toByteArray(); clientToken = "token-1" }
        val body = CreateAlertManagerDefinitionOperationSerializer().jsonBody(request, HttpMethod.POST, "/workspaces/ws-1/alertmanager/definition")
        assertEquals("token-1", body["clientToken"].asText())
        assertEquals("route: {}", body["data"].decoded())

        // The status code is matched by its wire string, so CREATING maps to Creating, and
        // statusReason is kept as given; 202 is passed as the response status.
        val response = CreateAlertManagerDefinitionOperationDeserializer().read("""{"status":{"statusCode":"CREATING","statusReason":"new"}}""", 202)
        assertEquals(AlertManagerDefinitionStatus { statusCode = AlertManagerDefinitionStatusCode.Creating; statusReason = "new" }, response.status)
    }

    @Test
    fun createAnomalyDetector() {
        val request = CreateAnomalyDetectorRequest {
            workspaceId = "ws-1"
            alias = "latency"
            clientToken = "token-1"
            evaluationIntervalInSeconds = 60
            // configuration and the threshold are unions, each set to one variant; in the body the
            // chosen variant is the only key of its object, randomCutForest and amount here.
            configuration = AnomalyDetectorConfiguration.RandomCutForest(
                RandomCutForestConfiguration { query = "rate(x[5m])"; ignoreNearExpectedFromAbove = IgnoreNearExpected.Amount(1.5) },
            )
            missingDataAction = AnomalyDetectorMissingDataAction.Skip(true)
            labels = mapOf("team" to "a")
            tags = mapOf("env" to "prod")
        }
        val body = CreateAnomalyDetectorOperationSerializer().jsonBody(request, HttpMethod.POST, "/workspaces/ws-1/anomalydetectors")
        assertEquals("latency", body["alias"].asText())
        assertEquals(60, body["evaluationIntervalInSeconds"].asInt())
        val forest = body["configuration"]["randomCutForest"]
        assertEquals("rate(x[5m])", forest["query"].asText())
        // The request sets neither shingleSize nor sampleSize, yet the body carries 8 and 256, so
        // these defaults are filled in on the way to JSON; changing either default breaks these
        // two asserts.
        assertEquals(8, forest["shingleSize"].asInt())
        assertEquals(256, forest["sampleSize"].asInt())
        assertEquals(1.5, forest["ignoreNearExpectedFromAbove"]["amount"].asDouble())
        // ignoreNearExpectedFromBelow was never set, so its key must be absent from the body.
        // Jackson's get returns null only for a missing key; a written JSON null would give a
        // NullNode and fail.
        assertNull(forest["ignoreNearExpectedFromBelow"])
        assertTrue(body["missingDataAction"]["skip"].asBoolean())
        assertEquals("a", body["labels"]["team"].asText())
        assertEquals("prod", body["tags"]["env"].asText())

        // Every member of the response is read from the body, including the nested status and the
        // tags map.
        val response = CreateAnomalyDetectorOperationDeserializer().read(
            """{"anomalyDetectorId":"ad-1","arn":"arn:ad-1","status":{"statusCode":"CREATING","statusReason":"r"},"tags":{"env":"prod"}}""",
            202,
        )
        assertEquals("ad-1", response.anomalyDetectorId)
        assertEquals("arn:ad-1", response.arn)
        assertEquals(AnomalyDetectorStatusCode.Creating, response.status?.statusCode)
        assertEquals("r", response.status?.statusReason)
        assertEquals(mapOf("env" to "prod"), response.tags)
    }

    @Test
    fun createLoggingConfiguration() {
        val request = CreateLoggingConfigurationRequest { workspaceId = "ws-1"; logGroupArn = "arn:log-group"; clientToken = "token-1" }
        val body = CreateLoggingConfigurationOperationSerializer().jsonBody(request, HttpMethod.POST, "/workspaces/ws-1/logging")
        assertEquals("arn:log-group", body["logGroupArn"].asText())
        assertEquals("token-1", body["clientToken"].asText())

        // LoggingConfigurationStatusCode is its own enum, so the same CREATING string maps to a
        // different type than in the alert manager test.
        val response = CreateLoggingConfigurationOperationDeserializer().read("""{"status":{"statusCode":"CREATING","statusReason":"r"}}""", 202)
        assertEquals(LoggingConfigurationStatusCode.Creating, response.status?.statusCode)
        assertEquals("r", response.status?.statusReason)
    }

    @Test
    fun createQueryLoggingConfiguration() {
        val request = CreateQueryLoggingConfigurationRequest { workspaceId = "ws-1"; destinations = listOf(destination) }
        val body = CreateQueryLoggingConfigurationOperationSerializer().jsonBody(request, HttpMethod.POST, "/workspaces/ws-1/logging/query")
        assertDestinations(body)
        // No clientToken was set, so the serializer must supply one; UUID.fromString throws unless
        // the generated value parses as a UUID.
        UUID.fromString(body["clientToken"].asText())

        // CREATION_FAILED, with its underscore, maps to CreationFailed.
        val response = CreateQueryLoggingConfigurationOperationDeserializer().read("""{"status":{"statusCode":"CREATION_FAILED","statusReason":"r"}}""", 202)
        assertEquals(QueryLoggingConfigurationStatusCode.CreationFailed, response.status?.statusCode)
        assertEquals("r", response.status?.statusReason)
    }

    @Test
    fun createRuleGroupsNamespace() {
        // Only the response side is tested for this operation; its status carries no statusReason,
        // and the test leaves that unchecked.
        val response = CreateRuleGroupsNamespaceOperationDeserializer().read(
            """{"arn":"arn:ns-1","name":"ns-1","status":{"statusCode":"CREATING"},"tags":{"env":"prod"}}""",
            202,
        )
        assertEquals("arn:ns-1", response.arn)
        assertEquals("ns-1", response.name)
        assertEquals(RuleGroupsNamespaceStatusCode.Creating, response.status?.statusCode)
        assertEquals(mapOf("env" to "prod"), response.tags)
    }

    @Test
    fun describeRuleGroupsNamespace() {
        // A GET whose inputs all go into the path, so request checks the path built from
        // workspaceId and name.
        val request = DescribeRuleGroupsNamespaceOperationSerializer()
            .request(DescribeRuleGroupsNamespaceRequest { workspaceId = "ws-1"; name = "ns-1" }, HttpMethod.GET, "/workspaces/ws-1/rulegroupsnamespaces/ns-1")
        // With nothing to send, the body stays Empty and no Content-Type header is set, unlike the
        // JSON operations that jsonBody checks.
        assertIs<HttpBody.Empty>(request.body)
        assertNull(request.headers["Content-Type"])

        // read uses its default status of 200 here. createdAt and modifiedAt arrive as epoch
        // seconds, and data arrives as base64 text that must come out as the same bytes as the
        // data in expected.
        val response = DescribeRuleGroupsNamespaceOperationDeserializer().read(
            """{"ruleGroupsNamespace":{"arn":"arn:ns-1","createdAt":1700000000,"data":"Z3JvdXBzOiBbXQ==","modifiedAt":1700000060,
               "name":"ns-1","status":{"statusCode":"ACTIVE","statusReason":"ok"},"tags":{"env":"prod"}}}""",
        )
        val expected = RuleGroupsNamespaceDescription {
            arn = "arn:ns-1"
            createdAt = Instant.fromEpochSeconds(1700000000)
            data = "groups: []".toByteArray()
            modifiedAt = Instant.fromEpochSeconds(1700000060)
            name = "ns-1"
            status = aws.sdk.kotlin.services.amp.model.RuleGroupsNamespaceStatus { statusCode = RuleGroupsNamespaceStatusCode.Active; statusReason = "ok" }
            tags = mapOf("env" to "prod")
        }
        // expected holds its own byte array, so this passes only if equality compares the data
        // bytes by content along with the other members.
        assertEquals(expected, response.ruleGroupsNamespace)
    }

    @Test
    fun describeScraperLoggingConfiguration() {
        val response = DescribeScraperLoggingConfigurationOperationDeserializer().read(
            """{"loggingDestination":{"cloudWatchLogs":{"logGroupArn":"arn:log-group"}},"modifiedAt":1700000000,
               "scraperComponents":[{"type":"COLLECTOR","config":{"options":{"level":"debug"}}},{"type":"EXPORTER"}],
               "scraperId":"s-1","status":{"statusCode":"UPDATE_FAILED","statusReason":"r"}}""",
        )
        // loggingDestination is a union; assertIs fails unless the CloudWatchLogs variant was
        // chosen, and it returns the value cast so that value.logGroupArn can be read directly.
        assertEquals("arn:log-group", assertIs<ScraperLoggingDestination.CloudWatchLogs>(response.loggingDestination).value.logGroupArn)
        assertEquals(Instant.fromEpochSeconds(1700000000), response.modifiedAt)
        // Component types come from the wire strings COLLECTOR and EXPORTER; the second component
        // has no config at all and still has to deserialize.
        assertEquals(listOf(ScraperComponentType.Collector, ScraperComponentType.Exporter), response.scraperComponents?.map { it.type })
        // The free-form options object under config becomes a plain string map.
        assertEquals(mapOf("level" to "debug"), response.scraperComponents?.first()?.config?.options)
        assertEquals("s-1", response.scraperId)
        assertEquals(ScraperLoggingConfigurationStatusCode.UpdateFailed, response.status?.statusCode)
        assertEquals("r", response.status?.statusReason)
    }

    @Test
    fun describeWorkspace() {
        // Only the method and the path are checked for this request, and its body must be Empty.
        val request = DescribeWorkspaceOperationSerializer().request(DescribeWorkspaceRequest { workspaceId = "ws-1" }, HttpMethod.GET, "/workspaces/ws-1")
        assertIs<HttpBody.Empty>(request.body)

        // The !! fails the test with a NullPointerException if the workspace member is absent from
        // the output.
        val workspace = DescribeWorkspaceOperationDeserializer().read(
            """{"workspace":{"alias":"prod","arn":"arn:ws-1","createdAt":1700000000,"kmsKeyArn":"arn:key","prometheusEndpoint":"https://p/ws-1/",
               "status":{"statusCode":"ACTIVE"},"tags":{"env":"prod"},"workspaceId":"ws-1"}}""",
        ).workspace!!
        assertEquals("prod", workspace.alias)
        assertEquals("arn:ws-1", workspace.arn)
        assertEquals(Instant.fromEpochSeconds(1700000000), workspace.createdAt)
        assertEquals("arn:key", workspace.kmsKeyArn)
        assertEquals("https://p/ws-1/", workspace.prometheusEndpoint)
        // WorkspaceStatus compares by value, so a status built here matches the one read;
        // statusReason is absent in both.
        assertEquals(WorkspaceStatus { statusCode = WorkspaceStatusCode.Active }, workspace.status)
        assertEquals(mapOf("env" to "prod"), workspace.tags)
        assertEquals("ws-1", workspace.workspaceId)
    }

    @Test
    fun putAlertManagerDefinition() {
        val request = PutAlertManagerDefinitionRequest { workspaceId = "ws-1"; data = "route: {}".toByteArray(); clientToken = "token-1" }
        // Same body shape as the create call, but sent with PUT to the same path.
        val body = PutAlertManagerDefinitionOperationSerializer().jsonBody(request, HttpMethod.PUT, "/workspaces/ws-1/alertmanager/definition")
        assertEquals("token-1", body["clientToken"].asText())
        assertEquals("route: {}", body["data"].decoded())

        val response = PutAlertManagerDefinitionOperationDeserializer().read("""{"status":{"statusCode":"UPDATING"}}""", 202)
        assertEquals(AlertManagerDefinitionStatusCode.Updating, response.status?.statusCode)
    }

    @Test
    fun putRuleGroupsNamespace() {
        val request = PutRuleGroupsNamespaceRequest { workspaceId = "ws-1"; name = "ns-1"; data = "groups: []".toByteArray(); clientToken = "token-1" }
        // Only the request side is tested for this operation.
        val body = PutRuleGroupsNamespaceOperationSerializer().jsonBody(request, HttpMethod.PUT, "/workspaces/ws-1/rulegroupsnamespaces/ns-1")
        assertEquals("token-1", body["clientToken"].asText())
        assertEquals("groups: []", body["data"].decoded())
    }

    @Test
    fun updateLoggingConfiguration() {
        val request = UpdateLoggingConfigurationRequest { workspaceId = "ws-1"; logGroupArn = "arn:log-group"; clientToken = "token-1" }
        val body = UpdateLoggingConfigurationOperationSerializer().jsonBody(request, HttpMethod.PUT, "/workspaces/ws-1/logging")
        assertEquals("arn:log-group", body["logGroupArn"].asText())
        assertEquals("token-1", body["clientToken"].asText())

        val response = UpdateLoggingConfigurationOperationDeserializer().read("""{"status":{"statusCode":"UPDATING"}}""", 202)
        assertEquals(LoggingConfigurationStatusCode.Updating, response.status?.statusCode)
    }

    @Test
    fun updateQueryLoggingConfiguration() {
        // Here a clientToken is given, so it must reach the body unchanged instead of a generated
        // one.
        val request = UpdateQueryLoggingConfigurationRequest { workspaceId = "ws-1"; destinations = listOf(destination); clientToken = "token-1" }
        val body = UpdateQueryLoggingConfigurationOperationSerializer().jsonBody(request, HttpMethod.PUT, "/workspaces/ws-1/logging/query")
        assertEquals("token-1", body["clientToken"].asText())
        assertDestinations(body)

        // UPDATING maps to Updating; statusReason is absent from this body and left unchecked.
        val response = UpdateQueryLoggingConfigurationOperationDeserializer().read("""{"status":{"statusCode":"UPDATING"}}""", 202)
        assertEquals(QueryLoggingConfigurationStatusCode.Updating, response.status?.statusCode)
    }

    @Test
    fun updateWorkspaceAlias() {
        val request = UpdateWorkspaceAliasRequest { workspaceId = "ws-1"; alias = "prod"; clientToken = "token-1" }
        val body = UpdateWorkspaceAliasOperationSerializer().jsonBody(request, HttpMethod.POST, "/workspaces/ws-1/alias")
        assertEquals("prod", body["alias"].asText())
        assertEquals("token-1", body["clientToken"].asText())

        // A 204 response with a null payload still yields an UpdateWorkspaceAliasResponse.
        assertIs<UpdateWorkspaceAliasResponse>(UpdateWorkspaceAliasOperationDeserializer().read(null, 204))
    }

    @Test
    fun updateWorkspaceConfiguration() {
        val request = UpdateWorkspaceConfigurationRequest { workspaceId = "ws-1"; retentionPeriodInDays = 30; clientToken = "token-1" }
        // PATCH is the expected method, and retentionPeriodInDays is written as a JSON number.
        val body = UpdateWorkspaceConfigurationOperationSerializer().jsonBody(request, HttpMethod.PATCH, "/workspaces/ws-1/configuration")
        assertEquals(30, body["retentionPeriodInDays"].asInt())
        assertEquals("token-1", body["clientToken"].asText())

        val response = UpdateWorkspaceConfigurationOperationDeserializer().read("""{"status":{"statusCode":"UPDATING","statusReason":"r"}}""", 202)
        assertEquals(WorkspaceConfigurationStatusCode.Updating, response.status?.statusCode)
        assertEquals("r", response.status?.statusReason)
    }

    @Test
    fun labelsArePercentEncodedWithTheirSlashes() {
        // No assert appears here because request itself compares the encoded path. Each label is
        // encoded whole, slashes included. In "ws 1/ü~" the space becomes %20, / becomes %2F, ü
        // becomes its two UTF-8 bytes %C3%BC, and ~ stays as it is. In "a/b?c", / and ? become %2F
        // and %3F. Only the slashes between path segments stay literal.
        DescribeRuleGroupsNamespaceOperationSerializer().request(
            DescribeRuleGroupsNamespaceRequest { workspaceId = "ws 1/ü~"; name = "a/b?c" },
            HttpMethod.GET,
            "/workspaces/ws%201%2F%C3%BC~/rulegroupsnamespaces/a%2Fb%3Fc",
        )
    }

    @Test
    fun aClientTokenIsGeneratedWhenNoneIsGiven() {
        val request = CreateLoggingConfigurationRequest { workspaceId = "ws-1"; logGroupArn = "arn:log-group" }
        // Serializes the same request twice, with a new serializer each time.
        val tokens = List(2) {
            CreateLoggingConfigurationOperationSerializer().jsonBody(request, HttpMethod.POST, "/workspaces/ws-1/logging")["clientToken"].asText()
        }
        // Each token must parse as a UUID and the two must differ, so a token is made for each
        // serialization and not stored in the request.
        tokens.forEach { UUID.fromString(it) }
        assertNotEquals(tokens[0], tokens[1])
    }
}
