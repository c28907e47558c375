/*
 * Models one socket message: a 32-byte header of eight big-endian 4-byte ints (request code,
 * params 1 to 6 and the data block length), plus an optional data block of text fields joined by
 * "|". Received bytes become a Request through the constructors. An outgoing Request is built with
 * setters and addDataBlock, then turned into bytes with getByteValue and getDataBlock.
 * getDataBlockArray and toArrayMessage split the text back into fields.
 */
package jp.co.pelvalix.ins.common.socket;

import java.util.ArrayList;
import java.util.StringTokenizer;

import jp.co.pelvalix.ins.util.StringFormatter;

/**
 * PJTソケット通信データリクエストクラス
 *
 *
 */
public class Request {
	
	/*
	 * DEBUG/ERROR/INFO等各種ログ出力の際に引数として渡すクラス名
	 */
	private static final String CLASS_NAME = Request.class.getName();

	/** ヘッダー部のint値の数(Request Codeを含む) */	
	private static final int CODE_MAX = 8;	
	/** Request Codeの全長 */
	private static final int CODE_LENGTH = 4;			
	
	/** バイト数 */
	private static final int  BYTE_SIZE = 32;			// これは上記、CODE_MAX*CODE_LENGTHの値とあうこと

	/** データ部を区切る為のセパレータ */
	private static final String DATA_BLOCK_SEPARATOR = "|";

	/** リクエストコード WORD値 */
	private int requestCode_;
	
	/**
	 * Params 1 to 4 and the data block length (param 7) are read from a received header; params 5
	 * and 6 stay 0 unless they are set.
	 */
	private int headerParam1_;
	private int headerParam2_;
	private int headerParam3_;
	private int headerParam4_;
	private int headerParam5_;	
	private int headerParam6_;
	
	/** データブロック長 */
	private int headerParam7_;
	/** データブロックデータ文字列 */
	private String dataBlock_;

	/**
	 * <!-- コンストラクタ ダミーコンストラクタの為特に処理は行わない -->
	 */
	public Request()
  {
  }
	
	/**
	 * <!-- コンストラクタ byte配列を与え、各オプションデータを展開する -->
	 */
	public Request(byte[] requestHeaderBlock)
  {
	  // The header must not be null and must hold at least 32 bytes, because param 7 is read from
	  // bytes 28 to 31; a shorter array throws ArrayIndexOutOfBoundsException.
	  this.requestCode_ = block2CodeType(requestHeaderBlock);
	  this.headerParam1_ = getParam(1,requestHeaderBlock);
	  this.headerParam2_ = getParam(2,requestHeaderBlock);
	  this.headerParam3_ = getParam(3,requestHeaderBlock);
	  this.headerParam4_ = getParam(4,requestHeaderBlock);
	  this.headerParam7_ = getParam(7,requestHeaderBlock);
  }

	/**
	 * <!-- コンストラクタ byte配列を与え、各オプションデータを展開する -->
	 */
	public Request(byte[] requestHeaderBlock, byte[] requestDataBlock)
  {
	  this.requestCode_ = block2CodeType(requestHeaderBlock);
	  this.headerParam1_ = getParam(1,requestHeaderBlock);
	  this.headerParam2_ = getParam(2,requestHeaderBlock);
	  this.headerParam3_ = getParam(3,requestHeaderBlock);
	  this.headerParam4_ = getParam(4,requestHeaderBlock);
	  this.headerParam7_ = getParam(7,requestHeaderBlock);
	  
	  // The data block is decoded with the platform default charset, the same one getDataBlock
	  // encodes with; a null data block leaves the text null.
	  if( null != requestDataBlock )
	  {
	  	this.dataBlock_ = new String(requestDataBlock);
	  }
  }

	/**
	 * Lists all eight header ints and the data block, one formatted line each, including params 5
	 * and 6, which only setters fill.
	 */
	public String getMessage(){
		String msg = "";
		msg = this._makeLineMessage(msg,"Code  ", this.requestCode_);
		msg = this._makeLineMessage(msg,"Param1", this.headerParam1_);
		msg = this._makeLineMessage(msg,"Param2", this.headerParam2_);
		msg = this._makeLineMessage(msg,"Param3", this.headerParam3_);
		msg = this._makeLineMessage(msg,"Param4", this.headerParam4_);
		msg = this._makeLineMessage(msg,"Param5", this.headerParam5_);
		msg = this._makeLineMessage(msg,"Param6", this.headerParam6_);
		msg = this._makeLineMessage(msg,"Param7", this.headerParam7_);
		msg = this._makeLineMessage(msg,"DataBlock", this.dataBlock_);
		return msg;
	}
	
	private String _makeLineMessage(String old, String title, String line){
		return old + StringFormatter.formatLineMessage(title, line);
	}
	private String _makeLineMessage(String old, String title, int line){
		return old + StringFormatter.formatLineMessage(title, line);
	}

	/**
	 * <!-- setRequestCode リクエストタイプコードを設定 -->
	 */
	public void setRequestCode(int requestCode)
	{
		this.requestCode_ = requestCode;
	}
	
	/**
	 * <!-- setRequestCode リクエストタイプコードを設定 -->
	 */
	public void setRequestCode(String requestCode)
	{
		// Only a string of exactly four characters is converted; null or any other length gives
		// -1.
		this.requestCode_ = this.convertStringToInt(requestCode);
	}
	
	/**
	 * <!-- getRequestCode リクエストタイプコードを取得 -->
	 */
	public int getRequestCode()
	{
		return this.requestCode_;
	}
	
	/**
	 * <!-- setHeaderParam1 ヘッダー部のオプションデータ設定 -->
	 */
	public void setHeaderParam1(int param1)
	{
		this.headerParam1_ = param1;
	}
	
	/**
	 * <!-- getHeaderParam1 ヘッダー部のオプションデータ取得 -->
	 */
	public int getHeaderParam1()
	{
		return this.headerParam1_;
	}
	
	/**
	 * <!-- setHeaderParam2 ヘッダー部のオプションデータ設定 -->
	 */
	public void setHeaderParam2(int param2)
	{
		this.headerParam2_ = param2;
	}
	
	/**
	 * <!-- getHeaderParam2 ヘッダー部のオプションデータ取得 -->
	 */
	public int getHeaderParam2()
	{
		return this.headerParam2_;
	}

	/**
	 * <!-- setHeaderParam3 ヘッダー部のオプションデータ設定 -->
	 */
	public void setHeaderParam3(int param3)
	{
		this.headerParam3_ = param3;
	}
	
	/**
	 * <!-- getHeaderParam3 ヘッダー部のオプションデータ取得 -->
	 */
	public int getHeaderParam3()
	{
		return this.headerParam3_;
	}
	
	/**
	 * <!-- setHeaderParam4 ヘッダー部のオプションデータ設定 -->
	 */
	public void setHeaderParam4(int param4)
	{
		this.headerParam4_ = param4;
	}
	
	/**
	 * <!-- getHeaderParam4 ヘッダー部のオプションデータ取得 -->
	 */
	public int getHeaderParam4()
	{
		return this.headerParam4_;
	}
	
	/**
	 * <!-- setHeaderParam5 ヘッダー部のオプションデータ設定 -->
	 */
	public void setHeaderParam5(int param5)
	{
		this.headerParam5_ = param5;
	}
	
	/**
	 * <!-- getHeaderParam5 ヘッダー部のオプションデータ取得 -->
	 */
	public int getHeaderParam5()
	{
		return this.headerParam5_;
	}
	
	/**
	 * <!-- setHeaderParam6 ヘッダー部のオプションデータ設定 -->
	 */
	public void setHeaderParam6(int param6)
	{
		this.headerParam6_ = param6;
	}
	
	/**
	 * <!-- getHeaderParam6 ヘッダー部のオプションデータ取得 -->
	 */
	public int getHeaderParam6()
	{
		return this.headerParam6_;
	}
	
	/**
	 * <!-- getHeaderParam7 ヘッダー部のデータブロック長を取得 -->
	 */
	public int getHeaderParam7()
	{
		return this.headerParam7_;
	}
	
	/**
	 * <!-- addDataBlock データブロックデータを追加 -->
	 */
	public void addDataBlock(String data)
	{
		// The separator goes only between items, so the first item is stored as is. An item that
		// itself contains "|" will later split into several fields.
		if( null == this.dataBlock_ )
		{
			this.dataBlock_ = data;
		}
		else
		{
			this.dataBlock_ = this.dataBlock_+DATA_BLOCK_SEPARATOR+data;
		}
		
		// The length in bytes, as getDataBlock sends them.
		this.headerParam7_ = this.dataBlock_.getBytes().length;
	}

	/**
	 * <!-- addDataBlock データブロックデータを追加 -->
	 */
	public void addDataBlock(String[] dataArray)
	{
		// A null array adds nothing and leaves the length untouched. Each element goes through the
		// single-item method, so the length is recomputed after every item.
		if(null == dataArray)
		{
			return;
		}
		
		for(int i=0; i<dataArray.length; i++)
		{
			this.addDataBlock(dataArray[i]);
		}
	}
	
	/**
	 * <!-- toArrayMessage メッセージを配列に変換 -->
	 */
	public static String[] toArrayMessage(String message)
	{
		if(null == message)
		{
			return null;
		}
		
		// StringTokenizer skips empty fields, so "a||b" yields two elements, and an empty or
		// separator-only message yields an empty array rather than null.
		StringTokenizer Str = new StringTokenizer(message, DATA_BLOCK_SEPARATOR);
		ArrayList array = new ArrayList();
		while(Str.hasMoreTokens())
		{
			array.add(Str.nextToken());
		}
		return (String[])array.toArray(new String[array.size()]);
	}
	
	/**
	 * <!-- getDataArray データ部を配列として取得 -->
	 */
	public String[] getDataBlockArray()
  {
    // --- return parameter ---
    String[] dataArray = null;
    // A request without a data block has no array.
    if( null != this.dataBlock_ )
    {
      dataArray = getDataBlockArray(this.dataBlock_);
    }

    return dataArray;
  }
	
	/**
	 * <!-- getDataArray byte配列文字列読み込み -->
	 */
	public static String[] getDataBlockArray(byte[] dataBlock)
	{
		// Decodes with the platform default charset before splitting.
		return getDataBlockArray(new String(dataBlock));
	}

	/**
	 * <!-- getDataArray 文字列をセパレータで分割して配列にする -->
	 */
	public static String[] getDataBlockArray(String dataBlock)
	{
		String[] dataArray = null;
		// Splits the same way as toArrayMessage, but countTokens sizes the array first so no list
		// is needed; empty fields are skipped here too.
		StringTokenizer st = new StringTokenizer(dataBlock, DATA_BLOCK_SEPARATOR);
		dataArray = new String[st.countTokens()];
		int i = 0;
		while (st.hasMoreTokens()) {
			dataArray[i] = st.nextToken();
			i++;
		}
		return dataArray;
	}
	
	/**
	 * <!-- getDataBlock データブロック部を取得 -->
	 */
	public byte[] getDataBlock()
  {
		if(null == this.dataBlock_)
		{
			return null;
		}
		
    // Encodes with the platform default charset, so the byte count can exceed the character count
    // for non-ASCII text; addDataBlock measures param 7 the same way.
    return this.dataBlock_.getBytes();
  }

	/**
	 * <!-- getByteValue バイト配列を返す -->
	 */
	public byte[] getByteValue()
  {
    // --- Header parameter set ---
		int[] headerArray = new int[CODE_MAX];
    // Header order on the wire: code first, then params 1 to 6, then the data block length in the
    // last slot.
    headerArray[0] = this.requestCode_;
	  headerArray[1] = this.headerParam1_;
	  headerArray[2] = this.headerParam2_;
	  headerArray[3] = this.headerParam3_;
	  headerArray[4] = this.headerParam4_;
	  headerArray[5] = this.headerParam5_;
	  headerArray[6] = this.headerParam6_;
	  headerArray[7] = this.headerParam7_;

		byte[] result = new byte[BYTE_SIZE];
    byte[] tmp = null;
    // Each int fills four consecutive bytes starting at i*4; for example, a code of 300 becomes
    // 0,0,1,44 in bytes 0 to 3.
    for(int i=0; CODE_MAX>i; i++)
    {
      tmp = this.int2byte(headerArray[i]);
      for (int j=0; CODE_LENGTH>j; j++)
      {
        result[i*CODE_LENGTH + j] = tmp[j];
      }
    }

    return result;
  }
	
	/**
	 * <!-- block2CodeType 種類の判別 -->
	 * 　headerBlockの先頭４byteを読み取り、コード種別(単なるIntに変換した値)を返す。
	 */
	private int block2CodeType(byte[] headerBlock)
  {
    // A null header gives 0, the same value as CODE_EXIT.
    if (null == headerBlock) return 0;
    
    byte[] code = new byte[CODE_LENGTH];

    for (int i=0; CODE_LENGTH > i; i++)
    {
      code[i] = headerBlock[i];
    }

    // CODE_PROGなどの値(byte単位の正負の関係ない値)が帰ってくる
    return getParam(0, code);
  }

	/**
	 * <!-- getParam オプションデータ取得 -->
	 */
	private int getParam(int num, byte[] headerBlock)
  {
    // Indexes 0 to 7 map to bytes index*4 to index*4+3; an index of 8 or more returns 0 without
    // reading.
    if( CODE_MAX <= num )
    {
 	    return 0;
    }

		return byte2int(headerBlock,num*CODE_LENGTH,CODE_LENGTH);
  }

	/**
	 * <!-- byte2int byte型配列からint型整数へ変換 -->
	 */
	private int byte2int(byte[] arg,int start,int num)
  {
    // --- return parameter ---
    int result = 0;
    int tmp[] = null;

    tmp = new int[num];

    for( int i=0; num>i; i++ )
    {
        // Java bytes are signed, so 0xFF arrives as -1; adding 256 restores 255 before the digits
        // are combined.
        tmp[i] = (int)arg[i+start];			// byte型の為、負の値が入っている可能性あり
        if( 0 > tmp[i] )
        {
          tmp[i] = 256 + tmp[i];            //　256を足して正の数に変換しておく
        }
    }

    for( int j=0; num>j; j++ )
    {
      // Combines the bytes most significant first: 0,0,1,44 gives ((0*256+0)*256+1)*256+44 = 300.
      result = result * (int)Math.pow(256,1) + tmp[j];
    }

    return result;
  }
	
	/**
	 * <!-- int2byte int型整数からbyte型配列へ変換 -->
	 */
	private byte[] int2byte(int arg)
  {
    // 4byte を想定
    // --- return parameter ---
    byte[] result = null;
    // --- calculate parameter ---
    int remainder = 0;    // 余り
    int divisor   = 0;    // 割る数
    int dividend  = 0;    // 割られる数

    result = new byte[CODE_LENGTH];
    dividend = arg;

    // For a non-negative value, fills bytes from the last down, taking the value modulo 256 each
    // time: for 300, 44 goes in byte 3, then 1 in byte 2, and zeros in bytes 0 and 1.
    for( int i=CODE_LENGTH-1; i>=0; i-- )
    {
        divisor   = 256;
        remainder = (dividend % divisor);
        result[i] = ( new Integer(remainder) ).byteValue();
        dividend  = dividend / 256;
    }

    return result;
  }
	
	/**
	 * <!-- convertStringToInt String型からint型への変換 -->
	 */
	private int convertStringToInt(String code)
  {
		if(null == code || CODE_LENGTH != code.length() )
    {
      return -1;
    }

    int result = -1;
    char[] codeChar = code.toCharArray();

    for( int i=0; code.length()>i; i++ )
    {
      result = result * 256 + codeChar[i];
    }

    return result;
  }

}
