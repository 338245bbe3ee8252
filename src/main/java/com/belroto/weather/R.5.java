package com.belroto.weather;

/**
 * Resource index class R. Declares the nested layout, mipmap and string
 * resource holders with their numeric ids.
 */
public final class R {
    public static final class layout {
        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_lyeiyu20 = 0x7f0b081f;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_maqjmq16 = 0x7f0b0820;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_mgkyjb1 = 0x7f0b0821;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_moicro14 = 0x7f0b0822;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_mxzeveb30 = 0x7f0b0823;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_nlwruhb33 = 0x7f0b0824;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_nomendb29 = 0x7f0b0825;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_nqbtha0 = 0x7f0b0826;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_ogykeg6 = 0x7f0b0827;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_pareopb41 = 0x7f0b0828;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_ptjchfb31 = 0x7f0b0829;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_puhpem12 = 0x7f0b082a;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_rmoaox23 = 0x7f0b082b;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_rvmmdp15 = 0x7f0b082c;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_tvpxgf5 = 0x7f0b082d;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_unwloe4 = 0x7f0b082e;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_vwdvel11 = 0x7f0b082f;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_wfphmrb43 = 0x7f0b0830;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_xexxvn13 = 0x7f0b0831;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_xnhdulb37 = 0x7f0b0832;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_xphnht19 = 0x7f0b0833;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_zivptk10 = 0x7f0b0834;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_zldosc2 = 0x7f0b0835;

        public static int junk_com_belroto_weather_bdjdtq_zdusymb38_activity_zlvaukb36 = 0x7f0b0836;

        private layout() {}
    }
    public static final class mipmap {
        public static int bg_splash = 0x7f0d0000;

        public static int bg_weather_day_1 = 0x7f0d0001;

        public static int bg_weather_day_2 = 0x7f0d0002;

        public static int bg_weather_day_3 = 0x7f0d0003;

        public static int bg_weather_day_4 = 0x7f0d0004;

        public static int bg_weather_day_5 = 0x7f0d0005;

        public static int ic_launcher = 0x7f0d0006;

        public static int ic_old_almanac_ji = 0x7f0d0007;

        public static int ic_old_almanac_yi = 0x7f0d0008;

        public static int icon_back_black = 0x7f0d0009;

        public static int icon_calendar_sel = 0x7f0d000a;

        public static int icon_calendar_unsel = 0x7f0d000b;

        public static int icon_city_location = 0x7f0d000c;

        public static int icon_city_sel = 0x7f0d000d;

        public static int icon_city_unsel = 0x7f0d000e;

        public static int icon_day_00 = 0x7f0d000f;

        public static int icon_day_01 = 0x7f0d0010;

        public static int icon_day_02 = 0x7f0d0011;

        public static int icon_day_03 = 0x7f0d0012;

        public static int icon_day_04 = 0x7f0d0013;

        public static int icon_day_05 = 0x7f0d0014;

        public static int icon_day_06 = 0x7f0d0015;

        public static int icon_day_07 = 0x7f0d0016;

        public static int icon_day_08 = 0x7f0d0017;

        public static int icon_day_09 = 0x7f0d0018;

        public static int icon_day_10 = 0x7f0d0019;

        public static int icon_day_11 = 0x7f0d001a;

        public static int icon_day_12 = 0x7f0d001b;

        public static int icon_day_13 = 0x7f0d001c;

        public static int icon_day_14 = 0x7f0d001d;

        public static int icon_day_15 = 0x7f0d001e;

        public static int icon_day_16 = 0x7f0d001f;

        public static int icon_day_17 = 0x7f0d0020;

        public static int icon_day_18 = 0x7f0d0021;

        public static int icon_day_19 = 0x7f0d0022;

        public static int icon_day_20 = 0x7f0d0023;

        public static int icon_day_21 = 0x7f0d0024;

        public static int icon_day_22 = 0x7f0d0025;

        public static int icon_day_23 = 0x7f0d0026;

        public static int icon_day_24 = 0x7f0d0027;

        public static int icon_day_25 = 0x7f0d0028;

        public static int icon_day_26 = 0x7f0d0029;

        public static int icon_day_27 = 0x7f0d002a;

        public static int icon_day_28 = 0x7f0d002b;

        public static int icon_day_29 = 0x7f0d002c;

        public static int icon_day_30 = 0x7f0d002d;

        public static int icon_day_301 = 0x7f0d002e;

        public static int icon_day_302 = 0x7f0d002f;

        public static int icon_day_31 = 0x7f0d0030;

        public static int icon_day_32 = 0x7f0d0031;

        public static int icon_day_33 = 0x7f0d0032;

        public static int icon_day_53 = 0x7f0d0033;

        public static int icon_day_undefined = 0x7f0d0034;

        public static int icon_dialog_15d = 0x7f0d0035;

        public static int icon_dialog_24h = 0x7f0d0036;

        public static int icon_dialog_40d = 0x7f0d0037;

        public static int icon_dialog_ad = 0x7f0d0038;

        public static int icon_dialog_count = 0x7f0d0039;

        public static int icon_dialog_vip = 0x7f0d003a;

        public static int icon_goto = 0x7f0d003b;

        public static int icon_goto_down = 0x7f0d003c;

        public static int icon_location_white = 0x7f0d003d;

        public static int icon_login = 0x7f0d003e;

        public static int icon_login_wx = 0x7f0d003f;

        public static int icon_night_00 = 0x7f0d0040;

        public static int icon_night_01 = 0x7f0d0041;

        public static int icon_night_02 = 0x7f0d0042;

        public static int icon_night_03 = 0x7f0d0043;

        public static int icon_night_04 = 0x7f0d0044;

        public static int icon_night_05 = 0x7f0d0045;

        public static int icon_night_06 = 0x7f0d0046;

        public static int icon_night_07 = 0x7f0d0047;

        public static int icon_night_08 = 0x7f0d0048;

        public static int icon_night_09 = 0x7f0d0049;

        public static int icon_night_10 = 0x7f0d004a;

        public static int icon_night_11 = 0x7f0d004b;

        public static int icon_night_12 = 0x7f0d004c;

        public static int icon_night_13 = 0x7f0d004d;

        public static int icon_night_14 = 0x7f0d004e;

        public static int icon_night_15 = 0x7f0d004f;

        public static int icon_night_16 = 0x7f0d0050;

        public static int icon_night_17 = 0x7f0d0051;

        public static int icon_night_18 = 0x7f0d0052;

        public static int icon_night_19 = 0x7f0d0053;

        public static int icon_night_20 = 0x7f0d0054;

        public static int icon_night_21 = 0x7f0d0055;

        public static int icon_night_22 = 0x7f0d0056;

        public static int icon_night_23 = 0x7f0d0057;

        public static int icon_night_24 = 0x7f0d0058;

        public static int icon_night_25 = 0x7f0d0059;

        public static int icon_night_26 = 0x7f0d005a;

        public static int icon_night_27 = 0x7f0d005b;

        public static int icon_night_28 = 0x7f0d005c;

        public static int icon_night_29 = 0x7f0d005d;

        public static int icon_night_30 = 0x7f0d005e;

        public static int icon_night_301 = 0x7f0d005f;

        public static int icon_night_302 = 0x7f0d0060;

        public static int icon_night_31 = 0x7f0d0061;

        public static int icon_night_32 = 0x7f0d0062;

        public static int icon_night_33 = 0x7f0d0063;

        public static int icon_night_53 = 0x7f0d0064;

        public static int icon_search = 0x7f0d0065;

        public static int icon_select = 0x7f0d0066;

        public static int icon_select_default = 0x7f0d0067;

        public static int icon_self_sel = 0x7f0d0068;

        public static int icon_self_unsel = 0x7f0d0069;

        public static int icon_weather_location = 0x7f0d006a;

        public static int icon_weather_open = 0x7f0d006b;

        public static int icon_weather_sel = 0x7f0d006c;

        public static int icon_weather_unsel = 0x7f0d006d;

        public static int img = 0x7f0d006e;

        public static int img_1 = 0x7f0d006f;

        private mipmap() {}
    }
    public static final class string {
        public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f10002c;

        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f10002d;

        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f10002e;

        public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f10002f;

        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f100030;

        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f100031;

        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f100032;

        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f100033;

        public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f100034;

        public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f100035;

        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f100036;

        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f100037;

        public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f100038;

        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f100039;

        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f10003a;

        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f10003b;

        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f10003c;

        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f10003d;

        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f10003e;

        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f10003f;

        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f100040;

        public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f100041;

        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f100042;

        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f100043;

        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f100044;

        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f100045;

        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f100046;

        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f100047;

        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f100048;

        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f100049;

        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f10004a;

        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f10004b;

        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f10004c;

        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f10004d;

        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f10004e;

        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f10004f;

        public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f100050;

        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f100051;

        public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f100052;

        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f100053;

        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f100054;

        public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f100055;

        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f100056;

        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f100057;

        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f100058;

        public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f100059;

        public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f10005a;

        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f10005b;

        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f10005c;

        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f10005d;

        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f10005e;

        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f10005f;

        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f100060;

        public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f100061;

        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f100062;

        public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f100063;

        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f100064;

        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f100065;

        public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f100066;

        public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f100067;

        public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f100068;

        public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f100069;

        public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f10006a;

        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f10006b;

        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f10006c;

        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f10006d;

        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f10006e;

        public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f10006f;

        public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f100070;

        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f100071;

        public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f100072;

        public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f100073;

        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f100074;

        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f100075;

        public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f100076;

        public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f100077;

        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f100078;

        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f100079;

        public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f10007a;

        public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f10007b;

        public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f10007c;

        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f10007d;

        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f10007e;

        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f10007f;

        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f100080;

        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f100081;

        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f100082;

        public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f100083;

        public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f100084;

        public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f100085;

        public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f100086;

        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f100087;

        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f100088;

        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f100089;

    }
}
