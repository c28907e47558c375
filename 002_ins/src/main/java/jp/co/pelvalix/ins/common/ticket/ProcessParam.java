package jp.co.pelvalix.ins.common.ticket;

/**
  * <P>拡張機能のタイプを保持するクラス。</P>
  */
public class ProcessParam {

 /** 拡張機能の種類 */
 private String extensionType;

 /**
  * 拡張機能の種類を取得する。
  * @return extensionType
  */
 public String getExtensionType() {
  // Compared against fixed type names in TicketChecker; a null value matches none of them.
  return this.extensionType;
 }

 /**
  * 拡張機能の種類を設定する。
  * @param extensionType String
  */
 public void setExtensionType(String extensionType) {
  this.extensionType = extensionType;
 }
}
