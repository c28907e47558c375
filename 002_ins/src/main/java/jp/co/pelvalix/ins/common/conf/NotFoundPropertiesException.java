package jp.co.pelvalix.ins.common.conf;

/*********************************************************
 *    プロパティ不在例外クラス
 *********************************************************/
public class NotFoundPropertiesException extends Exception {

}
