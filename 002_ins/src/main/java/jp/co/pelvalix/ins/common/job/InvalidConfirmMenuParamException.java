package jp.co.pelvalix.ins.common.job;

/**
 * 得样メニュー作成のためのパラメータが
 * 不正だった際にスローされる例外。
 *
 */
public class InvalidConfirmMenuParamException 
extends Exception {

}
