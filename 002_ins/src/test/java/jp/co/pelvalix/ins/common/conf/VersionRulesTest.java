/*
 * Checks version thresholds, licence flags and code tables using plain objects only, with no
 * server or files. Versions are turned into integers and judged against separate error and warning
 * values for postflight and page inspection. LicenseJudge is expected to read the product name and
 * licence flags from Properties, granting nothing when given null.
 */
package jp.co.pelvalix.ins.common.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import jp.co.pelvalix.ins.common.license.LicenseJudge;

import org.junit.Test;

public class VersionRulesTest {

    /**
     * A Version with only its current version and patch strings set.
     */
    private static Version version(String version, String patch) {
        Version result = new Version();
        result.setCurrentVersion(version);
        result.setCurrentPatchVersion(patch);
        return result;
    }

    @Test
    public void versionsAreJudgedAgainstTheThresholds() {
        VersionCheckProperties thresholds = new VersionCheckProperties();
        thresholds.setErrorValue(100000);
        thresholds.setWarningValue(105000);
        thresholds.setPageErrorValue(200000);
        thresholds.setPageWarningValue(250000);
        VersionVerifiedResult checker = new VersionVerifiedResult(thresholds);

        // 1.05 with patch 2 is expected to give 105002, that is, the version without its point
        // times 1000 plus the patch: 105 * 1000 + 2.
        assertEquals(105002, version("1.05", "2").getCurrentVersionByIntValue());
        // 1.05 patch 0 gives 105000, equal to the warning value, and is expected to pass while
        // still recommending 1.05.
        VersionStatus ok = checker.checkPostflightVersion(version("1.05", "0"));
        assertEquals(VersionVerifiedResult.VERSION_RESULT_OK, ok.getResult());
        assertEquals("1.05", ok.getRecommendedVersion());

        // 1.04 patch 999 gives 104999, one below the warning value 105000, and is expected to warn
        // and recommend 1.05 with patch 000.
        VersionStatus warning = checker.checkPostflightVersion(version("1.04", "999"));
        assertEquals(VersionVerifiedResult.VERSION_RESULT_WARNING, warning.getResult());
        assertEquals(ErrorCode.CODE_VERSION_WARNING, warning.getErrorCode());
        assertEquals("1.05", warning.getRecommendedVersion());
        assertEquals("000", warning.getRecommendedPatchVersion());

        // 0.99 patch 999 gives 99999, below the error value 100000, and the recommended version
        // becomes the error value's 1.00.
        VersionStatus error = checker.checkPostflightVersion(version("0.99", "999"));
        assertEquals(VersionVerifiedResult.VERSION_RESULT_ERROR, error.getResult());
        assertEquals(ErrorCode.CODE_VERSION_ERROR, error.getErrorCode());
        assertEquals("1.00", error.getRecommendedVersion());

        // 2.10 gives 210000, which lies between the page error value 200000 and the page warning
        // value 250000, so the page check warns.
        VersionStatus page = checker.checkPageInspectVersion(version("2.10", "0"));
        assertEquals(VersionVerifiedResult.VERSION_RESULT_WARNING, page.getResult());
        assertEquals(VersionStatus.BASE_TYPE_PAGE_INSPECTION, page.getInspectionBaseType());
        // With no thresholds set, even 0.01 passes the page check.
        assertEquals(VersionVerifiedResult.VERSION_RESULT_OK,
            new VersionVerifiedResult(new VersionCheckProperties()).checkPageInspectVersion(version("0.01", "0")).getResult());
    }

    @Test
    public void licencesAreGrantedOnlyByTheirFlags() {
        LicenseJudge none = new LicenseJudge(null);
        assertFalse(none.judgePostflight("localhost"));
        assertFalse(none.judgePageInspection("localhost"));

        Properties properties = new Properties();
        properties.setProperty("idc.product.name", "Product");
        // "TRUE" is expected to grant the postflight licence just as the lower-case "true" grants
        // page inspection.
        properties.setProperty("idc.postflight", "TRUE");
        properties.setProperty("egl.pageinspection", "true");
        LicenseJudge judge = new LicenseJudge(properties);
        assertEquals("Product", judge.getProductName());
        assertTrue(judge.judgePostflight("any"));
        assertTrue(judge.judgePageInspection("127.0.0.1"));
        assertFalse(judge.judgePageInspection("127.0.0.2"));
        judge.setIDCPageInspection(true);
        assertTrue(judge.judgePageInspection("127.0.0.2"));
    }

    @Test
    public void codeTables() {
        // Mode names map to proof types, and mode, revision and printing-spec strings map to int
        // codes; "Other" gives null and "all" gives -1.
        assertEquals(ProofType.PROOF_FINAL, InspectionMode.getRefImageProofType("ManualApproval"));
        assertEquals(ProofType.PROOF_CLIENT, InspectionMode.getRefImageProofType("CorrectionCheck"));
        assertNull(InspectionMode.getRefImageProofType("Other"));
        assertEquals(InspectionMode.INT_MODE_PAGE_INSPECTION, InspectionMode.toIntMode("scr:PageIns"));
        assertEquals(InspectionMode.INT_UNKNOWN_VALUE, InspectionMode.toIntMode(null));
        assertEquals(InspectionMode.INT_PAGE_REVISION_LATEST, InspectionMode.toIntPageRevision("latest"));
        assertEquals(InspectionPrintingSpec.INT_TARGET_DIFFERENT_PAGE_ONLY, InspectionPrintingSpec.convertTarget("DifferentPageOnly"));
        assertEquals(-1, InspectionPrintingSpec.convertTarget("all"));
        assertEquals(InspectionPrintingSpec.INT_MASK_HIGH, InspectionPrintingSpec.convertMaskDensity("High"));
        assertEquals(InspectionPrintingSpec.INT_DIFF_FRAME_ON, InspectionPrintingSpec.convertDiffFrame(true));
        assertEquals(InspectionPrintingSpec.INT_DIFFIMAGE_VIEWMODE_OFF, InspectionPrintingSpec.convertDiffImageViewMode(false));
    }
}
