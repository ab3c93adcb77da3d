package com.talsania.scangun;

public class ASCII {
    // ASCII /////////////////////////////////////////////////////////////////////
    // NUL char(0) => '\0'
    // other char => 'a'
    // control char => 'LINE FEED(LF)'

    ///////////////////////////////////////////////////////////
    // 1. ASCII control signs
    ///////////////////////////////////////////////////////////
    // decimal 0 ~ 31
    // Escape sequence => '\' + 'char'
    public static final char CHAR_SIGN_NUL = 0;  // ␀ Null
    public static final char CHAR_SIGN_SOH = 1;  // ␁ Start of Header
    public static final char CHAR_SIGN_STX = 2;  // ␂ Start of Text
    public static final char CHAR_SIGN_ETX = 3;  // ␃ End of Text
    public static final char CHAR_SIGN_EOT = 4;  // ␄ End of Transmission
    public static final char CHAR_SIGN_ENQ = 5;  // ␅ Enquiry
    public static final char CHAR_SIGN_ACK = 6;  // ␆ Acknowledge
    public static final char CHAR_SIGN_BEL = 7;  // ␇ Bell
    /**
     * CHAR_SIGN_BS == '\b' !!!
     */
    public static final char CHAR_SIGN_BS = 8;   // ␈ Backspace
    /**
     * CHAR_SIGN_HT == '\t' !!!
     */
    public static final char CHAR_SIGN_HT = 9;   // ␉ Horizontal Tab
    /**
     * CHAR_SIGN_LF == '\n' !!!
     */
    public static final char CHAR_SIGN_LF = 0xA; //␊ Line Feed
    public static final char CHAR_SIGN_VT = 0xB; //␋ Vertical Tab
    public static final char CHAR_SIGN_FF = 0xC; //␌ Form Feed
    /*
     * CHAR_SIGN_CR == '\r' !!!
     */
    public static final char CHAR_SIGN_CR = 0xD; //␍ Carriage Return
    public static final char CHAR_SIGN_SO = 0xE; //␎ Shift Out (Locking Shift One)
    public static final char CHAR_SIGN_SI = 0xF; //␏ Shift In (Locking Shift Zero)
    // decimal 16 ~ 31
    public static final char CHAR_SIGN_DLE = 0x10; //␐ Data Link Escape
    public static final char CHAR_SIGN_DC1 = 0x11; //␑ Device Control 1 (often XON)
    public static final char CHAR_SIGN_DC2 = 0x12; //␒ Device Control 2
    public static final char CHAR_SIGN_DC3 = 0x13; //␓ Device Control 3 (often XOFF)
    public static final char CHAR_SIGN_DC4 = 0x14; //␔ Device Control 4
    public static final char CHAR_SIGN_NAK = 0x15; //␕ Negative Acknowledgement
    public static final char CHAR_SIGN_SYN = 0x16; //␖ Synchronous Idle
    public static final char CHAR_SIGN_ETB = 0x17; //␗ End of Transmission Block
    public static final char CHAR_SIGN_CAN = 0x18; //␘ Cancel
    public static final char CHAR_SIGN_EM = 0x19; //␙ End of medium
    public static final char CHAR_SIGN_SUB = 0x1A; //␚ Substitute
    public static final char CHAR_SIGN_ESC = 0x1B; //␛ Escape
    public static final char CHAR_SIGN_FS = 0x1C; //␜ File Separator
    public static final char CHAR_SIGN_GS = 0x1D; //␝ Group Separator
    public static final char CHAR_SIGN_RS = 0x1E; //␞ Record Separator
    public static final char CHAR_SIGN_US = 0x1F; //␟ Unit Separator
    ///////////////////////////////////////////////////////////
    // decimal end


    ///////////////////////////////////////////////////////////
    // 2. ASCII punctuation characters
    ///////////////////////////////////////////////////////////
    // decimal 32
    public static final char CHAR_SIGN_SPACE                = 0x20; //' ' Space
    // decimal 33 ~ 47 (0x21 ~ 0x2F)
    public static final char CHAR_SIGN_EXCLAM               = 0x21; //'!' Exclamation mark
    public static final char CHAR_SIGN_DOUBLE_QUOTE         = 0x22; //'"' Double quote (or speech mark)
    public static final char CHAR_SIGN_HASH                 = 0x23; //'#' Number sign
    public static final char CHAR_SIGN_DOLLAR               = 0x24; //'$' Dollar
    public static final char CHAR_SIGN_PERCENT              = 0x25; //'%' Percent
    public static final char CHAR_SIGN_AMPERSAND            = 0x26; //'&' Ampersand
    public static final char CHAR_SIGN_QUOTE                = 0x27; //'\'Single quote
    public static final char CHAR_SIGN_PAREN_LEFT           = 0x28; //'(' Open parenthesis (or open bracket)
    public static final char CHAR_SIGN_PAREN_RIGHT          = 0x29; //')' Close parenthesis (or close bracket)
    public static final char CHAR_SIGN_STAR                 = 0x2A; //'*' Asterisk
    public static final char CHAR_SIGN_PLUS                 = 0x2B; //'+' Plus
    public static final char CHAR_SIGN_COMMA                = 0x2C; //',' Comma
    public static final char CHAR_SIGN_MINUS                = 0x2D; //'-' Hyphen
    public static final char CHAR_SIGN_PERIOD               = 0x2E; //'.' Period, dot or full stop
    public static final char CHAR_SIGN_SLASH                = 0x2F; //'/' Slash or divide
    // decimal 48 ~ 57 (0x30 ~ 0x39)
    public static final char CHAR_NUM_0 = 0x30;//'0' Zero, begin of CHAR_NUMBER
    public static final char CHAR_NUM_1 = 0x31;//'1' One
    public static final char CHAR_NUM_2 = 0x32;//'2' Two
    public static final char CHAR_NUM_3 = 0x33;//'3' Three
    public static final char CHAR_NUM_4 = 0x34;//'4' Four
    public static final char CHAR_NUM_5 = 0x35;//'5' Five
    public static final char CHAR_NUM_6 = 0x36;//'6' Six
    public static final char CHAR_NUM_7 = 0x37;//'7' Seven
    public static final char CHAR_NUM_8 = 0x38;//'8' Eight
    public static final char CHAR_NUM_9 = 0x39;//'9' Nine, end of CHAR_NUMBER
    // decimal 58 ~ 64 (0x3A ~ 0x40)
    public static final char CHAR_SIGN_COLON                = 0x3A; //':' Colon
    public static final char CHAR_SIGN_SEMICOLON            = 0x3B; //';' Semicolon
    public static final char CHAR_SIGN_LESS                 = 0x3C; //'<' Less than (or open angled bracket)
    public static final char CHAR_SIGN_EQUALS               = 0x3D; //'=' Equals
    public static final char CHAR_SIGN_GREATER              = 0x3E; //'>' Greater than (or close angled bracket)
    public static final char CHAR_SIGN_QUESTION             = 0x3F; //'?' Question mark
    public static final char CHAR_SIGN_AT                   = 0x40; //'@' At sign
    // decimal 65 ~ 90 (0x41 ~ 0x5A)
    public static final char CHAR_LETTER_A = 0x41;//'A'  upper Capital letter, begin of CHAR_LETTER_UPPER
    public static final char CHAR_LETTER_B = 0x42; //'B'  upper
    public static final char CHAR_LETTER_C = 0x43; //'C'  upper
    public static final char CHAR_LETTER_D = 0x44; //'D'  upper
    public static final char CHAR_LETTER_E = 0x45; //'E'  upper
    public static final char CHAR_LETTER_F = 0x46; //'F'  upper
    public static final char CHAR_LETTER_G = 0x47; //'G'  upper
    public static final char CHAR_LETTER_H = 0x48; //'H'  upper
    public static final char CHAR_LETTER_I = 0x49; //'I'  upper
    public static final char CHAR_LETTER_J = 0x4A; //'J'  upper
    public static final char CHAR_LETTER_K = 0x4B; //'K'  upper
    public static final char CHAR_LETTER_L = 0x4C; //'L'  upper
    public static final char CHAR_LETTER_M = 0x4D; //'M'  upper
    public static final char CHAR_LETTER_N = 0x4E; //'N'  upper
    public static final char CHAR_LETTER_O = 0x4F; //'O'  upper
    public static final char CHAR_LETTER_P = 0x50; //'P'  upper
    public static final char CHAR_LETTER_Q = 0x51; //'Q'  upper
    public static final char CHAR_LETTER_R = 0x52; //'R'  upper
    public static final char CHAR_LETTER_S = 0x53; //'S'  upper
    public static final char CHAR_LETTER_T = 0x54; //'T'  upper
    public static final char CHAR_LETTER_U = 0x55; //'U'  upper
    public static final char CHAR_LETTER_V = 0x56; //'V'  upper
    public static final char CHAR_LETTER_W = 0x57; //'W'  upper
    public static final char CHAR_LETTER_X = 0x58; //'X'  upper
    public static final char CHAR_LETTER_Y = 0x59; //'Y'  upper
    public static final char CHAR_LETTER_Z = 0x5A; //'Z'  upper, end of CHAR_LETTER_UPPER
    // decimal 91 ~ 96 (0x5B ~ 0x60)
    public static final char CHAR_SIGN_BRACKET_LEFT         = 0x5B; //'[' Opening bracket
    public static final char CHAR_SIGN_BACKSLASH            = 0x5C; //'\' Backslash
    public static final char CHAR_SIGN_BRACKET_RIGHT        = 0x5D; //']' Closing bracket
    public static final char CHAR_SIGN_CARET                = 0x5E; //'^' Caret - circumflex
    public static final char CHAR_SIGN_UNDERSCORE           = 0x5F; //'_' Underscore
    public static final char CHAR_SIGN_BACKTICK             = 0x60; //'`' Grave accent
    // decimal 97 ~ 122 (0x61 ~ 0x7A)
    public static final char CHAR_LETTER_a = 0x61;//'a'  lower letter, begin of CHAR_LETTER_LOWER
    public static final char CHAR_LETTER_b = 0x62; //'b'  lower
    public static final char CHAR_LETTER_c = 0x63; //'c'  lower
    public static final char CHAR_LETTER_d = 0x64; //'d'  lower
    public static final char CHAR_LETTER_e = 0x65; //'e'  lower
    public static final char CHAR_LETTER_f = 0x66; //'f'  lower
    public static final char CHAR_LETTER_g = 0x67; //'g'  lower
    public static final char CHAR_LETTER_h = 0x68; //'h'  lower
    public static final char CHAR_LETTER_i = 0x69; //'i'  lower
    public static final char CHAR_LETTER_j = 0x6A; //'j'  lower
    public static final char CHAR_LETTER_k = 0x6B; //'k'  lower
    public static final char CHAR_LETTER_l = 0x6C; //'l'  lower
    public static final char CHAR_LETTER_m = 0x6D; //'m'  lower
    public static final char CHAR_LETTER_n = 0x6E; //'n'  lower
    public static final char CHAR_LETTER_o = 0x6F; //'o'  lower
    public static final char CHAR_LETTER_p = 0x70; //'p'  lower
    public static final char CHAR_LETTER_q = 0x71; //'q'  lower
    public static final char CHAR_LETTER_r = 0x72; //'r'  lower
    public static final char CHAR_LETTER_s = 0x73; //'s'  lower
    public static final char CHAR_LETTER_t = 0x74; //'t'  lower
    public static final char CHAR_LETTER_u = 0x75; //'u'  lower
    public static final char CHAR_LETTER_v = 0x76; //'v'  lower
    public static final char CHAR_LETTER_w = 0x77; //'w'  lower
    public static final char CHAR_LETTER_x = 0x78; //'x'  lower
    public static final char CHAR_LETTER_y = 0x79; //'y'  lower
    public static final char CHAR_LETTER_z = 0x7A; //'z'  lower, end of CHAR_LETTER_LOWER
    // decimal 123 ~ 127 (0x7B ~ 0x7F)
    public static final char CHAR_SIGN_BRACE_LEFT           = 0x7B; //'{' Opening brace
    public static final char CHAR_SIGN_BAR                  = 0x7C; //'|' Vertical bar
    public static final char CHAR_SIGN_BRACE_RIGHT          = 0x7D; //'}' Closing brace
    public static final char CHAR_SIGN_TILDE                = 0x7E; //'~' Equivalency sign - tilde
    public static final char CHAR_SIGN_DELETE               = 0x7F; //␡ Delete
    ///////////////////////////////////////////////////////////
    // decimal end 127(0x7F)
    ///////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////
    // 3. 控制字符与字母代替
    //  BEL    用于当终端需要引起注意时，作为一种声响或视觉信号。
    //  BS    退格键，把光标前移一位
    //  HT    将光标移至下一个制表符的位置
    //  LF    把光标移下一行
    //  FF    一般来说FF的作用是使打印机走纸至新一页的开始
    //  CR    把光标移至行首
    //  SI    G0(即Ctrl+O符合,下同)字符集
    //  SO    G1(即Ctrl+N符合,下同)字符集
    //  DLE    转义
    //  DC1    终端应答请求所发出的字符，以使终端设备能控制并接收来自主计算机的通信。
    //  NAK    表示否定，在block开始时被重推
    //  CAN    表示块传输被取消
    //  SYNC    同步
    //  EM    表示数据的传输结束
    //  ESC    转义
    ///////////////////////////////////////////////////////////
}
