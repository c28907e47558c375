/*
 * Stateless rule tables that turn reference-image status codes from RefImageStatus into a
 * CheckResult. checkMode judges how many pages have reference images for an inspection mode.
 * checkProofUse judges a proof selection. checkDifferentContent judges the timestamp comparison of
 * the current print against the reference. Each public method first matches a mode or proof-type
 * string, then a status code, and returns through one of four private builders. Any combination
 * not matched, including NULL_ARG (-1) or an unknown mode, ends in the shared fallback that
 * returns STATUS_INVALID_PARAM with message 1.
 */
package jp.co.pelvalix.ins.common.image.ref;

import jp.co.pelvalix.ins.common.conf.InspectionMode;
import jp.co.pelvalix.ins.common.conf.ProofType;

/**
 * 校正券参照画像チェック共通クラス.<br>
 * 
 * 各種条件に対してチェックルールに基づき対応状況をチェックする.
 * 
 * 
 * 
 */
public class RefImageChecker {

    /**
     * モードごとの参照画像の存在状況チェックを行う.<br>
     * 
     * 自動承認・即時承認では最終形参照画像、訂正検査ではクライアント参照画像の存在状況で判定する.
     * すべて存在する場合は OK とする.
     * 一部のみ存在する場合は、自動承認ではエラー、それ以外では WARNING を通知.
     * 一つも存在しない場合にエラーを通知.
     * 
     * @param mode
     *            モード名
     *            ("AutoApproval", "ManualApproval" または "CorrectionCheck")
     * 
     * @param finalExist
     *            対象最終参照画像の存在状況
     *            (RefImageStatus#ALL_EXIST,RefImageStatus#SOME_EXIST またはRefImageStatus#NOT_ALL_EXIST)
     * @param clientExist
     *            クライアント参照画像の存在状況
     *            (RefImageStatus#ALL_EXIST,RefImageStatus#SOME_EXIST またはRefImageStatus#NOT_ALL_EXIST)
     * @return 判定結果
     */
    public static CheckResult checkMode(String mode, int finalExist, int clientExist) {
        // Auto approval looks only at the final images. Both NOT_ALL_EXIST and SOME_EXIST give
        // STATUS_ERROR, so partial coverage blocks here, while the other two modes only warn on
        // it.
        if (InspectionMode.MODE_AUTO_APPROVAL.equals(mode)) {
            if (RefImageStatus.NOT_ALL_EXIST == finalExist) {
                return _getResultError(CheckResult.WARNING_AUTO_APPROVAL_NO_FINAL);
            } else if (RefImageStatus.SOME_EXIST == finalExist) {
                return _getResultError(CheckResult.WARNING_AUTO_APPROVAL_SOME_FINAL);
            } else if (RefImageStatus.ALL_EXIST == finalExist) {
                return _getResultOK();
            }
        } else if (InspectionMode.MODE_MANUAL_APPROVAL
                .equals(mode)) {
            // Manual approval differs from auto approval only on SOME_EXIST. For example,
            // finalExist 1 gives STATUS_WARNING with message 1201 instead of an error.
            if (RefImageStatus.NOT_ALL_EXIST == finalExist) {
                return _getResultError(CheckResult.WARNING_MANUAL_APPROVAL_NO_FINAL);
            } else if (RefImageStatus.SOME_EXIST == finalExist) {
                return _getResultWarning(CheckResult.WARNING_MANUAL_APPROVAL_SOME_FINAL);
            } else if (RefImageStatus.ALL_EXIST == finalExist) {
                return _getResultOK();
            }

        } else if (InspectionMode.MODE_CORRECTION_CHECK
                .equals(mode)) {

            // Correction check ignores finalExist and looks only at the client images, with the
            // same error, warning and OK split as manual approval.
            if (RefImageStatus.NOT_ALL_EXIST == clientExist) {
                return _getResultError(CheckResult.WARNING_CORRECTION_CHECK_NO_CLIENT);
            } else if (RefImageStatus.SOME_EXIST == clientExist) {
                return _getResultWarning(CheckResult.WARNING_CORRECTION_CHECK_SOME_CLIENT);
            } else if (RefImageStatus.ALL_EXIST == clientExist) {
                return _getResultOK();
            }
        }
        // Reached by an unmatched mode or by an exist value outside 0 to 2, such as NULL_ARG for
        // an empty page list.
        return _getResultInvalidParam();
    }

    /**
     * 校正送付モードでの校正券確認時の校正券選択時のチェックを行う.<br>
     * モード単位で最終形、客先確認用が存在するかのチェックを行う
     * 
     * @param compare
     *            チェック種別
     *            ("Final" または "Client")
     * @param finalExist
     *            対象最終形参照画像の存在状況
     *            (RefImageStatus#ALL_EXIST,RefImageStatus#SOME_EXIST またはRefImageStatus#NOT_ALL_EXIST)
     * @param clientExist
     *            クライアント参照画像の存在状況(RefImageStatus#ALL_EXIST,RefImageStatus#SOME_EXIST
     *            またはRefImageStatus#NOT_ALL_EXIST)
     * @return 判定結果
     */
    public static CheckResult checkProofUse(String compare, int finalExist,
            int clientExist) {
        // For "Final" the result is OK whatever the two exist values are, even NULL_ARG. Only the
        // client selection depends on a status.
        if (ProofType.PROOF_FINAL.equals(compare)) {
            // 最終形確認時のチェックでは、すべてのケースで可能
            return _getResultOK();
        } else if (ProofType.PROOF_CLIENT.equals(compare)) {
            // 客先確認用確認時のチェック
            if (RefImageStatus.NOT_ALL_EXIST == clientExist) {
                // Having no client images at all is OK. Having some or all gives warning 202,
                // asking the user to confirm that existing client references will be replaced.
                return _getResultOK();
            } else if (RefImageStatus.SOME_EXIST == clientExist) {
                return _getResultWarning(CheckResult.WARNING_PROOF_CLIENT_UPDATE_CONFIRM);
            } else if (RefImageStatus.ALL_EXIST == clientExist) {
                return _getResultWarning(CheckResult.WARNING_PROOF_CLIENT_UPDATE_CONFIRM);
            }
        }
        return _getResultInvalidParam();
    }

    /**
     * 最終形参照画像と現刷との時刻を参照する.<br>
     * 以下の場合、参照画像と現刷は同じ刷り（更新日時が等しい）であるとして判定する.
     * 
     * ・自動承認の時、最終形差し替え 最終形の指定刷の内容が最終形参照画像と同じ刷りか
     * ・即時承認の時、最終形差し替え
     * 最終形の指定刷の内容が最終形参照画像と同じ刷りか
     * ・訂正検査モードの時
     * クライアント参照画像の更新日時が指定刷の更新日時より新しいか比較する。
     * 
     * @param mode
     *            モード (AutoApproval/ManualApproval/CorrectionCheck)
     * @param finalCompare
     *            最終形指定時の参照画像と現刷の更新日時比較結果
     *            (RefImageStatus#COMPARE_NO_REF_IMAGE,RefImageStatus#COMPARE_OLDER_CONTENT,
     *            RefImageStatus#COMPARE_SAME_CONTENT
     *            またはRefImageStatus#COMPARE_NEWER_CONTENT)
     * @param clientCompare
     *            校正券確認時の参照画像と現刷の更新日時比較結果
     *            (RefImageStatus#COMPARE_NO_REF_IMAGE,RefImageStatus#COMPARE_OLDER_CONTENT,
     *            RefImageStatus#COMPARE_SAME_CONTENT
     *            またはRefImageStatus#COMPARE_NEWER_CONTENT)
     * @return 判定結果
     */
    public static CheckResult checkDifferentContent(String mode,
            int finalCompare, int clientCompare) {
        // For both approval modes, a page with no final reference or with exactly the same content
        // time is OK. Every other value, including COMPARE_OLDER_CONTENT, COMPARE_NEWER_CONTENT or
        // an unlisted code, falls into the warning branch.
        if (InspectionMode.MODE_AUTO_APPROVAL.equals(mode)) {
            if (RefImageStatus.COMPARE_NO_REF_IMAGE == finalCompare) {
                return _getResultOK();
            } else if (RefImageStatus.COMPARE_SAME_CONTENT == finalCompare) {
                return _getResultOK();
            } else {
                return _getResultWarning(CheckResult.WARNING_AUTO_APPROVAL_DIFF_FINAL_CONTENT);
            }

        } else if (InspectionMode.MODE_MANUAL_APPROVAL
                .equals(mode)) {
            if (RefImageStatus.COMPARE_NO_REF_IMAGE == finalCompare) {
                return _getResultOK();
            } else if (RefImageStatus.COMPARE_SAME_CONTENT == finalCompare) {
                return _getResultOK();
            } else {
                return _getResultWarning(CheckResult.WARNING_MANUAL_APPROVAL_DIFF_FINAL_CONTENT);
            }

        } else if (InspectionMode.MODE_CORRECTION_CHECK
                .equals(mode)) {
            // Correction check warns only when the current print is older than the client
            // reference. For example, a current time of 1000 against a reference time of 1500
            // gives COMPARE_OLDER_CONTENT and warning 1302; every other value is OK.
            if (RefImageStatus.COMPARE_OLDER_CONTENT == clientCompare) {
                return _getResultWarning(CheckResult.WARNING_CORRECTIOIN_CHECK_OLDER_CLIENT_CONTENT);
            } else {
                return _getResultOK();
            }
        }
        // Only reached when the mode matches none of the three; the inner branches above always
        // return.
        return _getResultInvalidParam();
    }

    /**
     * 処理成功のステータスとメッセージをセットしたCheckResultを生成し、返す
     * 
     * @return 処理成功の判定結果
     */
    private static CheckResult _getResultOK() {
        // Builds a fresh result on each call, so every caller gets its own instance.
        return (new CheckResult(CheckResult.STATUS_OK,
                CheckResult.INFO_COMMON_OK));
    }

    /**
     * WARNINGステータスとメッセージをセットしたCheckResultを生成し、返す
     * 
     * @param message
     *            メッセージID
     * @return WARNINGの判定結果
     */
    private static CheckResult _getResultWarning(int message) {
        return (new CheckResult(CheckResult.STATUS_WARNING, message));
    }

    /**
     * エラーステータスとメッセージをセットしたCheckResultを生成し、返す
     * 
     * @param message
     *            メッセージID
     * @return エラーの判定結果
     */
    private static CheckResult _getResultError(int message) {
        return (new CheckResult(CheckResult.STATUS_ERROR, message));
    }

    /**
     * 不正な引数の場合のステータスとメッセージをセットしたCheckResultを生成し、返す
     * 
     * @return 不正な引数の判定結果
     */
    private static CheckResult _getResultInvalidParam() {
        // Pairs STATUS_INVALID_PARAM (-1) with ERROR_COMMON_INVALID_PARAM (1). Callers can
        // therefore tell a bad argument from a real error (status 2).
        return (new CheckResult(CheckResult.STATUS_INVALID_PARAM,
                CheckResult.ERROR_COMMON_INVALID_PARAM));
    }

}
