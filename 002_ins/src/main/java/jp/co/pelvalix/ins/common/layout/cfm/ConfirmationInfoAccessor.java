/*
 * Reads and writes ConfirmationInfo records for RelaxerUtility. Loading builds a ConfirmationInfo
 * from a file path, writing has the record print its own XML text to a writer, and save delegates
 * to the base class's saveRelaxerObjectWithMkdirs.
 */
package jp.co.pelvalix.ins.common.layout.cfm;

import java.io.IOException;
import java.io.PrintWriter;

import javax.xml.parsers.ParserConfigurationException;

import jp.co.pelvalix.ins.rlx.layout.cfm.ConfirmationInfo;
import jp.co.pelvalix.ins.util.RelaxerUtility;

import org.xml.sax.SAXException;

/**
 * 照合プレビュー情報を低レベルファイルIOにより、取得
 * 保存する
 */
public class ConfirmationInfoAccessor extends RelaxerUtility {

    /**
     * The object must be a ConfirmationInfo; any other type throws ClassCastException.
     */
    protected void saveXML(Object object, PrintWriter writer) {
        ConfirmationInfo confirmation = (ConfirmationInfo) object;
        confirmation.makeTextElement(writer);
    }

    protected Object loadRelaxerObject(String filePath) throws IOException, ParserConfigurationException, SAXException {
        return new ConfirmationInfo(filePath);
    }

    public boolean save(ConfirmationInfo confirmation, String dstPath) {
        return super.saveRelaxerObjectWithMkdirs(confirmation, dstPath);
    }
}
