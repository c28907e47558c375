package jp.co.pelvalix.ins.common.conf;

/*********************************************************
 *    不正プロパティ例外クラス
 *********************************************************/
public class IllegalPropertiesException extends Exception {

}
