package jp.co.pelvalix.ins.util;

import java.net.InetAddress;

/**
 * ネットワークコネクションの情報を取得するクラス。
 *
 */
public class NetworkUtility {

    /** 改行文字列 */
    private static final String LINE_SEPARATOR = System.getProperty( "line.separator" );

    /**
     * ローカルホストのホスト名を取得する
     *
     * @return ホスト名
     */
    public static String getLocalHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        // Reached only when the lookup throws; the fallback is an address literal, not a host
        // name.
        return "127.0.0.1";
    }

    /**
     * 引数に渡したホスト名と、自身のhostが同じかどうか判断する
     *
     * @return 同じかどうか
     */
    public static boolean isLocalHost( String localHost ) {
        // 引数が"127.0.0.1"の場合は、trueを返す
        if ( "127.0.0.1".equals( localHost ) ) {
            // Only this exact literal skips the lookup; other loopback names such as "localhost"
            // go through the address comparison below.
            return true;
        }

        try {
            // 引数と自身のアドレスを取得
            String argLocalAdd = InetAddress.getByName( localHost ).getHostAddress();
            String localHostAdd = InetAddress.getLocalHost().getHostAddress();

            // Compares the single textual address each lookup returns, so "myhost" matches only if
            // it resolves to the same address that getLocalHost reports.
            if( !argLocalAdd.equals(localHostAdd)) {
                return false;
            }
            return true;
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        // Reached only when either lookup throws, for example on an unresolvable name.
        return false;
    }

    /**
     * ローカルホストのネットワーク情報を取得する
     *
     * @return ローカルホストのネットワーク情報
     */
    public static String getLocalHostNetworkInfo() {
        String rtnVal = "--- LocalHostInfo(Start) ---" + LINE_SEPARATOR;
        try {
            InetAddress inetAddress = InetAddress.getLocalHost();
            String ownHost = inetAddress.getHostName();

            // --- Ownのホスト情報
            rtnVal += "HostName = " + ownHost;
            rtnVal += "/getIPAddress = " + getIPAddress( ownHost );
            rtnVal += "/CanonicalHostName" + inetAddress.getCanonicalHostName();
            rtnVal += "/HostAddress = " + inetAddress.getHostAddress() + LINE_SEPARATOR;

            // --- LocalHostが持つアドレスをすべて調べる
            InetAddress[] list = InetAddress.getAllByName( ownHost );
            for ( int i = 0; i < list.length; i++ ) {
                // One line per address with its index, e.g. "Addresses(AllByName)0 = ...".
                rtnVal += "Addresses(AllByName)" + i + " = " + list[ i ].getHostAddress() + "";
                rtnVal += "/Canonical(AllByName)" + i + " = " + list[ i ].getCanonicalHostName() + LINE_SEPARATOR;
            }
        } catch ( Exception e ) {
            // The message is appended in place and the end marker still follows, so the report
            // always closes with its end line.
            rtnVal += e.getMessage();
        }
        rtnVal += "--- LocalHostInfo(End) ---";
        return rtnVal;
    }

    /**
     * 指定したホストのアドレスを取得する
     *
     * @param strHost
     *            対象ホスト名
     * @return IPアドレスの文字列。取得できない場合は null
     */
    public static String getIPAddress( String strHost ) {
        try {
            return InetAddress.getByName( strHost ).getHostAddress();
        } catch ( Exception e ) {
            // An unresolvable host yields null rather than an exception.
            return null;
        }
    }
}
