/*
 * Checks the model types without HTTP: values built with builder blocks, copied with changes,
 * compared, hashed and printed; builds that leave a required member unset; and status-code enums
 * read from wire strings, known and unknown.
 */
package aws.sdk.kotlin.services.amp

import aws.sdk.kotlin.services.amp.model.AnomalyDetectorStatus
import aws.sdk.kotlin.services.amp.model.AnomalyDetectorStatusCode
import aws.sdk.kotlin.services.amp.model.DescribeWorkspaceRequest
import aws.sdk.kotlin.services.amp.model.RuleGroupsNamespaceStatusCode
import aws.sdk.kotlin.services.amp.model.ScraperComponentType
import aws.sdk.kotlin.services.amp.model.WorkspaceConfigurationStatusCode
import aws.sdk.kotlin.services.amp.model.WorkspaceStatusCode
import aws.sdk.kotlin.services.amp.model.WorkspaceSummary
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals

class ModelTest {
    @Test
    fun valuesAreBuiltCopiedComparedAndPrinted() {
        val summary = WorkspaceSummary {
            alias = "prod"
            arn = "arn:ws-1"
            createdAt = Instant.fromEpochSeconds(1700000000)
            status { statusCode = WorkspaceStatusCode.Active }
            tags = mapOf("team" to "a")
            workspaceId = "ws-1"
        }
        // copy starts from every member of summary and applies only its block, so renamed differs
        // in alias alone, as the asserts on status and createdAt check.
        val renamed = summary.copy { alias = "staging" }
        assertEquals("staging", renamed.alias)
        // A copy that sets alias back to its own value must equal summary and share its hash, so
        // both equality and hashCode go by member values.
        assertEquals(summary.copy { alias = "prod" }, summary)
        assertEquals(summary.copy { alias = "prod" }.hashCode(), summary.hashCode())
        assertNotEquals(summary, renamed)
        assertEquals(summary.status, renamed.status)
        assertEquals(summary.createdAt, renamed.createdAt)
        // Every member is printed, including the unset kmsKeyArn as null, and createdAt appears as
        // an ISO-8601 UTC instant rather than as epoch seconds.
        assertEquals(
            "WorkspaceSummary(alias=staging,arn=arn:ws-1,createdAt=2023-11-14T22:13:20Z,kmsKeyArn=null," +
                "status=WorkspaceStatus(statusCode=Active),tags={team=a},workspaceId=ws-1)",
            renamed.toString(),
        )
        assertEquals("AnomalyDetectorStatus(statusCode=CreationFailed,statusReason=quota)", AnomalyDetectorStatus { statusCode = AnomalyDetectorStatusCode.CreationFailed; statusReason = "quota" }.toString())
    }

    @Test
    fun buildRejectsMissingRequiredMembers() {
        assertFailsWith<IllegalArgumentException> { DescribeWorkspaceRequest { } }
        // copy rebuilds through the same required-member check, so clearing statusCode on a valid
        // value throws just as a fresh build without it would.
        assertFailsWith<IllegalArgumentException> { AnomalyDetectorStatus { statusCode = AnomalyDetectorStatusCode.Active }.copy { statusCode = null } }
    }

    @Test
    fun statusCodesComeFromWireStrings() {
        assertEquals(AnomalyDetectorStatusCode.CreationFailed, AnomalyDetectorStatusCode.fromValue("CREATION_FAILED"))
        assertEquals(RuleGroupsNamespaceStatusCode.UpdateFailed, RuleGroupsNamespaceStatusCode.fromValue("UPDATE_FAILED"))
        assertEquals(WorkspaceConfigurationStatusCode.Updating, WorkspaceConfigurationStatusCode.fromValue("UPDATING"))
        assertEquals(WorkspaceStatusCode.CreationFailed, WorkspaceStatusCode.fromValue("CREATION_FAILED"))
        assertEquals("SERVICE_DISCOVERY", ScraperComponentType.fromValue("SERVICE_DISCOVERY").value)
        // Matching is exact: lowercase "active" does not map to Active but to SdkUnknown carrying
        // the raw text, which value returns unchanged.
        assertEquals(WorkspaceStatusCode.SdkUnknown("active"), WorkspaceStatusCode.fromValue("active"))
        assertEquals("active", WorkspaceStatusCode.fromValue("active").value)
    }
}
