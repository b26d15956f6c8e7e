package de.rennelin.android;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int borderDark=0x7f050001;
        public static final int borderGray=0x7f050000;
        public static final int dark_blue=0x7f050004;
        public static final int even_row=0x7f050002;
        public static final int odd_row=0x7f050003;
    }
    public static final class dimen {
        public static final int header_textsize=0x7f060000;
    }
    public static final class drawable {
        public static final int accept=0x7f020000;
        public static final int application=0x7f020001;
        public static final int application_background=0x7f020002;
        public static final int aral_marker=0x7f020003;
        public static final int arrow_more=0x7f020004;
        public static final int aufbereitung_default=0x7f020005;
        public static final int aufbereitung_marker=0x7f020006;
        public static final int autowaschtag_marker=0x7f020007;
        public static final int avia_marker=0x7f020008;
        public static final int best_marker=0x7f020009;
        public static final int bft_marker=0x7f02000a;
        public static final int button_bar_blue=0x7f02000b;
        public static final int button_blue=0x7f02000c;
        public static final int cleanpark_marker=0x7f02000d;
        public static final int display=0x7f02000e;
        public static final int ed_marker=0x7f02000f;
        public static final int eni_marker=0x7f020010;
        public static final int esso_marker=0x7f020011;
        public static final int evenrow_selector=0x7f020012;
        public static final int go_marker=0x7f020013;
        public static final int hem_marker=0x7f020014;
        public static final int imo_marker=0x7f020015;
        public static final int information=0x7f020016;
        public static final int jet_marker=0x7f020017;
        public static final int lkw_default=0x7f020018;
        public static final int lkw_marker=0x7f020019;
        public static final int location_button=0x7f02001a;
        public static final int location_white=0x7f02001b;
        public static final int my_border=0x7f02001c;
        public static final int my_gradient=0x7f02001d;
        public static final int my_gradient_with_border=0x7f02001e;
        public static final int my_image_border=0x7f02001f;
        public static final int oddrow_selector=0x7f020020;
        public static final int oil_marker=0x7f020021;
        public static final int omv_marker=0x7f020022;
        public static final int phone=0x7f020023;
        public static final int pkw_marker=0x7f020024;
        public static final int portal_default=0x7f020025;
        public static final int resolution=0x7f020026;
        public static final int sb_default=0x7f020027;
        public static final int sb_marker=0x7f020028;
        public static final int search=0x7f020029;
        public static final int shell_marker=0x7f02002a;
        public static final int simple_debug_dot=0x7f02002b;
        public static final int smiley=0x7f02002c;
        public static final int smiley_gray=0x7f02002d;
        public static final int smiley_gray_small=0x7f02002e;
        public static final int smiley_ratingbar_full=0x7f02002f;
        public static final int smiley_ratingbar_full_empty=0x7f020030;
        public static final int smiley_ratingbar_full_filled=0x7f020031;
        public static final int smiley_ratingbar_small=0x7f020032;
        public static final int smiley_ratingbar_small_empty=0x7f020033;
        public static final int smiley_ratingbar_small_filled=0x7f020034;
        public static final int smiley_small=0x7f020035;
        public static final int star_marker=0x7f020036;
        public static final int tamoil_marker=0x7f020037;
        public static final int titel3=0x7f020038;
        public static final int toggle_button_blue=0x7f020039;
        public static final int total_marker=0x7f02003a;
        public static final int transparent_1x1=0x7f02003b;
        public static final int waschbaer_marker=0x7f02003c;
        public static final int westfalen_marker=0x7f02003d;
        public static final int ws_default=0x7f02003e;
    }
    public static final class id {
        public static final int anzahl_bewertungen=0x7f090006;
        public static final int bemerkungen=0x7f090002;
        public static final int bewertet_am=0x7f090015;
        public static final int bewertung=0x7f090004;
        public static final int btnAktion=0x7f090042;
        public static final int btnAutoaufbereitung=0x7f090025;
        public static final int btnLkwWaesche=0x7f090024;
        public static final int btnNavigationStarten=0x7f090043;
        public static final int btnPkwWaesche=0x7f090023;
        public static final int btn_filter=0x7f090027;
        public static final int btn_list_bewertungen=0x7f090007;
        public static final int btn_liste=0x7f090026;
        public static final int btn_location=0x7f090028;
        public static final int btn_neue_bewertung=0x7f090008;
        public static final int btn_phone=0x7f09003e;
        public static final int btn_senden=0x7f09003b;
        public static final int chk=0x7f09000d;
        public static final int entfernung=0x7f09001f;
        public static final int filter_allgemein=0x7f09000b;
        public static final int filter_speziell=0x7f09000a;
        public static final int frameAktion=0x7f09001b;
        public static final int gallery=0x7f090044;
        public static final int header=0x7f090003;
        public static final int img=0x7f090000;
        public static final int imgAktion=0x7f09001c;
        public static final int imgArrowMore=0x7f090012;
        public static final int imgInfo=0x7f09000f;
        public static final int inhaber=0x7f09003f;
        public static final int item_area=0x7f090038;
        public static final int item_name=0x7f090039;
        public static final int key=0x7f09002e;
        public static final int kommentar=0x7f090016;
        public static final int leftArea=0x7f09000e;
        public static final int logo=0x7f09001e;
        public static final int mapView=0x7f090029;
        public static final int merkmale_allgemein=0x7f09002a;
        public static final int merkmale_allgemein_obere_box=0x7f09002b;
        public static final int merkmale_aufbereitung=0x7f09002c;
        public static final int merkmale_aufbereitung_obere_box=0x7f09002d;
        public static final int merkmale_nufa=0x7f090030;
        public static final int merkmale_nufa_obere_box=0x7f090031;
        public static final int merkmale_portalanlage=0x7f090032;
        public static final int merkmale_portalanlage_obere_box=0x7f090033;
        public static final int merkmale_sbplatz=0x7f090034;
        public static final int merkmale_sbplatz_obere_box=0x7f090035;
        public static final int merkmale_waschstrasse=0x7f090036;
        public static final int merkmale_waschstrasse_obere_box=0x7f090037;
        public static final int moveTo=0x7f090022;
        public static final int name=0x7f09001a;
        public static final int oeffnungszeiten=0x7f09003c;
        public static final int plzUndOrt=0x7f090021;
        public static final int progress=0x7f090001;
        public static final int progressAktion=0x7f09001d;
        public static final int progressPanel=0x7f090014;
        public static final int rating=0x7f090005;
        public static final int rightArea=0x7f090010;
        public static final int scroll_view=0x7f090009;
        public static final int spin=0x7f090013;
        public static final int strasse=0x7f090020;
        public static final int telefon=0x7f090040;
        public static final int text=0x7f09003a;
        public static final int toggleButton1=0x7f090017;
        public static final int toggleButton2=0x7f090018;
        public static final int toggleButton3=0x7f090019;
        public static final int txt=0x7f09000c;
        public static final int txtInfo=0x7f09003d;
        public static final int txtMaterialien=0x7f090011;
        public static final int value=0x7f09002f;
        public static final int www=0x7f090041;
    }
    public static final class integer {
        public static final int ratingBar_numStars=0x7f040000;
    }
    public static final class layout {
        public static final int aktion=0x7f030000;
        public static final int bemerkungen=0x7f030001;
        public static final int bewertung=0x7f030002;
        public static final int filter=0x7f030003;
        public static final int filtercell_boolean=0x7f030004;
        public static final int filtercell_materialien=0x7f030005;
        public static final int filtercell_spinner=0x7f030006;
        public static final int list_bewertungen=0x7f030007;
        public static final int list_bewertungen_item=0x7f030008;
        public static final int list_waschstrassen=0x7f030009;
        public static final int list_waschstrassen_item=0x7f03000a;
        public static final int main=0x7f03000b;
        public static final int map_view=0x7f03000c;
        public static final int merkmale_allgemein=0x7f03000d;
        public static final int merkmale_aufbereitung=0x7f03000e;
        public static final int merkmale_key_value_pair=0x7f03000f;
        public static final int merkmale_nufa=0x7f030010;
        public static final int merkmale_portalanlage=0x7f030011;
        public static final int merkmale_sbplatz=0x7f030012;
        public static final int merkmale_waschstrasse=0x7f030013;
        public static final int multiple_property_area=0x7f030014;
        public static final int multiple_property_area_item=0x7f030015;
        public static final int neue_bewertung=0x7f030016;
        public static final int oeffnungszeiten=0x7f030017;
        public static final int waschmaterial_info=0x7f030018;
        public static final int waschstrasse_details=0x7f030019;
        public static final int waschstrasse_gallery_activity=0x7f03001a;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int cancel=0x7f070009;
        public static final int connection_inactive=0x7f070005;
        public static final int connection_ioerror=0x7f070006;
        public static final int connection_problem=0x7f070004;
        public static final int connection_sending=0x7f070007;
        public static final int notification_crash_description=0x7f070002;
        public static final int notification_crash_message=0x7f070003;
        public static final int notification_crash_title=0x7f070001;
        public static final int ok=0x7f070008;
        public static final int send=0x7f07000a;
    }
    public static final class style {
        public static final int BlueButtonBar=0x7f080000;
        public static final int smileyRatingBar=0x7f080001;
        public static final int smileyRatingBarSmall=0x7f080002;
    }
    public static final class styleable {
        public static final int[] default_gallery={0x0101004c};
        public static final int default_gallery_android_galleryItemBackground=0;
    }
}
