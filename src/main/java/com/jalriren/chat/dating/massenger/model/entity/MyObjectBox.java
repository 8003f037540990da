package com.jalriren.chat.dating.massenger.model.entity;

import flatbuf.FlatBufBuilder;
import idmodel.IdUidStruct;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.d;
import io.objectbox.f_2;

import java.nio.Buffer;

/**
 * Builds the ObjectBox model for six entities as a FlatBuffers byte array and registers the
 * matching entity info classes. The id and uid pairs in this file are how a stored database
 * recognises each entity and property, so existing pairs must not change or be reused.
 */
public class MyObjectBox {

    /**
     * Every entity and property must be added to the model builder before the model table is
     * started, because FlatBuffers cannot create the entity vector while a table is open.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair set here (8 with 4707236634018334786) is the same pair Theme passes to s, the
        // highest entity id in use (ids 2, 3, 4, 5, 6 and 8). A new entity with a higher id has to
        // replace both numbers.
        modelBuilder.c = 8;
        modelBuilder.d = 4707236634018334786L;
        // The pair set here (12 with 1185075374189769215) is the same pair Theme's contactUid
        // passes to u, the highest index id in use. A new index with a higher id has to replace
        // both numbers.
        modelBuilder.e = 12;
        modelBuilder.f = 1185075374189769215L;
        modelBuilder.g = 0;
        modelBuilder.h = 0L;
        buildEntityContact(modelBuilder);
        buildEntityMessage(modelBuilder);
        buildEntityMessageCount(modelBuilder);
        buildEntityOwnerUser(modelBuilder);
        buildEntityTheme(modelBuilder);
        buildEntityUploadingMessage(modelBuilder);

        // Serialize the model table and finish the buffer
        FlatBufBuilder fbb = modelBuilder.a;
        // The name string and the entity vector are created before startTable, because FlatBuffers
        // does not allow nested objects while a table is open.
        int nameOffset = fbb.createString("default");
        int entitiesOffset = modelBuilder.a(modelBuilder.b);
        // Nine slots are reserved, so slots 0 to 8 can be used. The highest one written below is
        // 7.
        fbb.startTable(9);
        fbb.addOffset(1, nameOffset);
        fbb.addInt(0, (int) 2L);
        boolean forceDefaults = fbb.forceDefaults;
        // The long is written by hand: align to 8 bytes, store 1, then record slot 2. Unlike
        // addLong, this never skips the value when it equals a default, so slot 2 is always
        // present.
        fbb.prep(8, 0);
        fbb.buffer.putLong(fbb.space -= 8, 1L);
        fbb.slot(2);
        fbb.addOffset(3, entitiesOffset);
        Integer lastEntityId = modelBuilder.c;
        // c, e and g are all assigned in this method, so all three structs are always added.
        if (lastEntityId != null) {
            fbb.addStruct(4, IdUidStruct.create(fbb, lastEntityId.intValue(), modelBuilder.d));
        }
        Integer lastIndexId = modelBuilder.e;
        if (lastIndexId != null) {
            fbb.addStruct(5, IdUidStruct.create(fbb, lastIndexId.intValue(), modelBuilder.f));
        }
        Integer lastRelationId = modelBuilder.g;
        if (lastRelationId != null) {
            fbb.addStruct(7, IdUidStruct.create(fbb, lastRelationId.intValue(), modelBuilder.h));
        }
        int modelOffset = fbb.endTable();
        // This finishes the buffer. First, space is aligned for the 4-byte root offset.
        fbb.prep(fbb.minAlign, 4);
        fbb.prep(4, 0);
        // The root offset is stored relative to its own position. For example, if offset() is 96
        // and the table is at 40, it stores 60, and the int then sits at 100, which points back to
        // 40.
        fbb.putInt(fbb.offset() - modelOffset + 4);
        ((Buffer) fbb.buffer).position(fbb.space);
        // sizedByteArray refuses to run on a buffer that is not marked finished.
        fbb.finished = true;
        return fbb.sizedByteArray();
    }

    /**
     * In each entity builder, the pair passed to t repeats the pair of the property with the
     * highest id. Here that is _id, with id 32. A new property with a higher id must update that
     * call too.
     */
    private static void buildEntityContact(ModelBuilder modelBuilder) {
        d entity = modelBuilder.b("Contact");
        entity.s(143075597776063378L, 2);
        entity.t(5962600291428969659L, 32);
        entity.E = 1;

        f_2 uid = entity.u(9, "uid");
        uid.t(6813915729798952708L, 23);
        uid.a();
        // The uid properties of this file use 2080 here, while receiverUid and senderUid use 2048.
        // Keep each property's value as it stands.
        uid.C = 2080;
        uid.u(8487988814612748923L, 7);

        // Contact property ids have gaps (16, 18, 22, 23, 27, 30). Those ids are not reused for
        // new properties.
        entity.u(5, "rank").t(3789233072343290335L, 4);
        entity.u(9, "name").t(9026743574373461195L, 5);
        entity.u(9, "bio").t(7983103989749519344L, 6);
        entity.u(2, "gender").t(5431075833822907316L, 7);

        f_2 avatars = entity.u(30, "avatars");
        avatars.t(530539000261565637L, 8);
        avatars.s(2);

        entity.u(6, "onlineTime").t(786192752973182164L, 9);
        entity.u(9, "rankName").t(5828116167213691690L, 28);

        f_2 rankColor = entity.u(5, "rankColor");
        rankColor.t(1061569376864798159L, 29);
        rankColor.s(2);

        f_2 crownRatio = entity.u(7, "crownRatio");
        crownRatio.t(8830252310048924542L, 31);
        crownRatio.s(2);

        entity.u(9, "_id").t(5962600291428969659L, 32);
        entity.u(9, "message").t(8215019816535924897L, 10);
        entity.u(6, "messageTime").t(3178252920277477287L, 11);
        entity.u(9, "mediaPath").t(1018327691260353590L, 12);
        entity.u(2, "messageDelivery").t(2822452696055572978L, 13);
        entity.u(5, "notifCount").t(6061654041949681356L, 14);
        entity.u(2, "messageType").t(560633093710804298L, 17);
        entity.u(9, "messageUid").t(4566289313657858529L, 19);
        entity.u(2, "messageFont").t(817780513194160962L, 24);
        entity.u(2, "messageTransfer").t(6894047051078018086L, 26);
        entity.u(1, "muted").t(1888640929423253422L, 20);
        entity.u(1, "blocked").t(2246438271433366340L, 21);

        f_2 id = entity.u(6, "id");
        id.t(8194405403602953194L, 15);
        id.s(1);

        entity.u(5, "itemType").t(409309844521862182L, 25);
        entity.r();
    }

    /**
     * t repeats the pair of sender_id (47), the highest property id of Message.
     */
    private static void buildEntityMessage(ModelBuilder modelBuilder) {
        d entity = modelBuilder.b("Message");
        entity.s(3013884194855263571L, 3);
        entity.t(4873272893439684811L, 47);
        entity.E = 1;

        f_2 uid = entity.u(9, "uid");
        uid.t(170718651834226246L, 1);
        uid.a();
        uid.C = 2080;
        uid.u(7637050031064204549L, 2);

        entity.u(2, "type").t(2872244435524125126L, 2);
        entity.u(2, "transfer").t(5256898517759729120L, 3);
        entity.u(6, "time").t(534819180168433489L, 4);
        entity.u(9, "text").t(4738894868950264856L, 5);
        entity.u(5, "extraTextSize").t(1487700767692360147L, 6);
        entity.u(9, "mediaPath").t(3385673647963861744L, 7);
        entity.u(7, "mediaAspectRatio").t(5208684858922528695L, 27);

        f_2 receiverUid = entity.u(9, "receiverUid");
        receiverUid.t(269724939450027974L, 8);
        receiverUid.a();
        receiverUid.C = 2048;
        // Each index pair passed to u has its own index id. Message uses 2, 3 and 4, and no two
        // indexes in this file share one.
        receiverUid.u(3262375733163472791L, 3);

        f_2 senderUid = entity.u(9, "senderUid");
        senderUid.t(3599713976730915816L, 10);
        senderUid.a();
        senderUid.C = 2048;
        senderUid.u(2848438952627061624L, 4);

        entity.u(5, "senderRank").t(7525910468264866847L, 11);
        entity.u(9, "senderName").t(4119796124769687691L, 12);
        entity.u(9, "senderBio").t(3923377178734986669L, 13);
        entity.u(2, "senderGender").t(1592399252367610806L, 14);

        f_2 senderAvatars = entity.u(30, "senderAvatars");
        senderAvatars.t(5260782419534154992L, 15);
        senderAvatars.s(2);

        entity.u(6, "senderOnlineTime").t(8454169789036225240L, 16);
        entity.u(9, "senderRankName").t(5070478972564597750L, 43);

        f_2 senderRankColor = entity.u(5, "senderRankColor");
        senderRankColor.t(8553282156226063722L, 44);
        senderRankColor.s(2);

        f_2 senderCrownRatio = entity.u(7, "senderCrownRatio");
        senderCrownRatio.t(1023345349981936231L, 46);
        senderCrownRatio.s(2);

        entity.u(9, "sender_id").t(4873272893439684811L, 47);
        entity.u(5, "contactType").t(7715793681217449663L, 41);
        entity.u(2, "delivery").t(4427536928157147708L, 18);
        entity.u(2, "bubble").t(2553217678861587776L, 19);

        f_2 id = entity.u(6, "id");
        id.t(6129263584088187981L, 20);
        id.s(1);

        entity.u(9, "replyUid").t(8671614568234592756L, 22);

        f_2 replyType = entity.u(2, "replyType");
        replyType.t(5086149364019092324L, 26);
        replyType.s(2);

        entity.u(9, "replyName").t(1157559930844934329L, 23);
        entity.u(9, "replyText").t(744534335683643294L, 24);
        entity.u(9, "replyMedia").t(7136037511918133108L, 25);

        f_2 replyFont = entity.u(2, "replyFont");
        replyFont.t(6395257290628027182L, 30);
        replyFont.s(2);

        entity.u(9, "replySenderUid").t(6407654310730310723L, 42);
        entity.u(1, "edited").t(8502549457606132722L, 28);
        entity.u(2, "font").t(1495919760726804369L, 29);
        entity.u(5, "textColor").t(2690876300634949673L, 31);
        entity.u(5, "bubbleColorStart").t(1370579762987116393L, 32);
        entity.u(5, "bubbleColorEnd").t(3052269847619619414L, 33);
        entity.r();
    }

    /**
     * t repeats the pair of showRankValue (80), the highest property id of OwnerUser.
     */
    private static void buildEntityOwnerUser(ModelBuilder modelBuilder) {
        d entity = modelBuilder.b("OwnerUser");
        entity.s(5649377340639763424L, 5);
        entity.t(4847292332482628536L, 80);
        entity.E = 1;

        entity.u(9, "uid").t(1610861026212189841L, 1);
        entity.u(5, "rank").t(6373709968022916286L, 2);
        entity.u(9, "name").t(7644558126009069255L, 3);
        entity.u(9, "bio").t(6099599725920095117L, 4);
        entity.u(2, "gender").t(4046657158342802657L, 5);

        f_2 avatars = entity.u(30, "avatars");
        avatars.t(7080611765350156302L, 6);
        avatars.s(2);

        entity.u(6, "onlineTime").t(7612897994832683567L, 7);
        entity.u(9, "_id").t(6854298203963927093L, 8);
        entity.u(9, "baseName").t(6881304683580951612L, 62);
        entity.u(5, "age").t(2456282120527040929L, 57);
        entity.u(5, "cityId").t(4734746746148385791L, 58);
        entity.u(9, "cityName").t(573030263938344829L, 59);
        entity.u(5, "stateId").t(4296545328361579604L, 60);
        entity.u(9, "stateName").t(5911649301015621963L, 61);
        entity.u(9, "rankName").t(5855064623486910789L, 34);

        f_2 rankColor = entity.u(5, "rankColor");
        rankColor.t(7517847037511732366L, 35);
        rankColor.s(2);

        f_2 crownRatio = entity.u(7, "crownRatio");
        crownRatio.t(8458134330454551241L, 37);
        crownRatio.s(2);

        entity.u(6, "views").t(529597348046088572L, 65);
        entity.u(6, "likes").t(2729778540942447552L, 66);
        entity.u(6, "comments").t(6219745318389693043L, 77);
        entity.u(1, "commentsEnabled").t(3232083416073206378L, 78);
        entity.u(1, "liked").t(6396749810409737092L, 79);
        entity.u(6, "rankValue").t(676144497109189201L, 67);
        entity.u(1, "showRankValue").t(4847292332482628536L, 80);
        entity.u(9, "phone").t(6054684905101101177L, 9);
        entity.u(5, "credit").t(2299917281425894083L, 10);
        entity.u(6, "onlineListLoaderDelay").t(6763907290955093676L, 11);
        entity.u(6, "groupsLoaderDelay").t(4060912071779091671L, 12);
        entity.u(6, "onlineTimeRefresherDelayStart").t(3551261309805835264L, 13);
        entity.u(6, "onlineTimeRefresherDelayEnd").t(4685102500145410380L, 14);
        entity.u(1, "showStore").t(4336857898246573192L, 15);
        entity.u(1, "showPvLock").t(7149461520799689208L, 16);
        entity.u(2, "pvLock").t(8528102687161260968L, 17);
        entity.u(2, "pvPhotoLock").t(8085833827260756736L, 33);
        entity.u(2, "pvTextLock").t(7402251232648781273L, 48);
        entity.u(2, "pvRequestLock").t(4886674334557627969L, 51);
        entity.u(1, "pvPhotoLockEnabled").t(8776232491561934928L, 42);
        entity.u(1, "pvTextLockEnabled").t(6703448238783931632L, 49);
        entity.u(1, "pvRequestLockEnabled").t(1023182410270382822L, 52);
        entity.u(1, "pvRequestNotifEnabled").t(2249275505499483461L, 53);
        entity.u(1, "filterPvNsfw").t(3367480440140134779L, 43);
        entity.u(1, "filterPvTextImages").t(6793962148112084062L, 63);
        entity.u(1, "filterGroupTextImages").t(1242306242619118790L, 64);
        entity.u(1, "filterProfileTextImages").t(1414521892253415907L, 68);
        entity.u(1, "filterLockEnabled").t(2817634803209784382L, 69);
        entity.u(1, "filterPornImages").t(2811611677012673465L, 70);
        entity.u(1, "filterHentaiImages").t(3061911798160750491L, 71);
        entity.u(1, "filterBorderlineImages").t(6581463185274254424L, 72);
        entity.u(1, "groupVoice").t(6909792513453201725L, 19);
        entity.u(1, "groupPhoto").t(2434444756486326031L, 20);
        entity.u(1, "groupVideo").t(1385589631340622257L, 27);
        entity.u(1, "groupScreenshot").t(281042829503567873L, 22);
        entity.u(1, "pvScreenshot").t(3444922658004032837L, 23);
        entity.u(1, "pvVideo").t(8466693799729000533L, 28);
        entity.u(6, "maxMsgFileSize").t(2697835497531781271L, 31);
        entity.u(9, "fileSizeMsg").t(654919050084876936L, 32);
        entity.u(1, "adminMutePv").t(1750987641556659959L, 24);
        entity.u(1, "adminFire").t(9158626999472286951L, 25);
        entity.u(1, "adminGenderCorrection").t(3194526707135536062L, 26);
        entity.u(1, "adminHideGroup").t(6387530027613989275L, 39);
        entity.u(1, "adminRechargeCredit").t(1871956595700402667L, 73);
        entity.u(1, "forceWebSocket").t(1891480105472348567L, 21);
        entity.u(5, "adminRank").t(1962581411695944025L, 38);
        entity.u(5, "ownerRank").t(8899015798844293273L, 56);
        entity.u(1, "groupCopyPaste").t(6888594517557072858L, 44);
        entity.u(1, "pvCopyPaste").t(7089606384977748912L, 45);
        entity.u(1, "editGender").t(7651135214756773020L, 47);
        entity.u(1, "editBio").t(6495584392100659867L, 74);
        entity.u(1, "editName").t(6908069232093676500L, 75);
        entity.u(1, "blocked").t(3145572669264528273L, 50);
        entity.u(1, "removeGroups").t(8228515231137708615L, 54);
        entity.u(1, "useBazaarPurchase").t(2091691024283826585L, 76);

        f_2 id = entity.u(6, "id");
        id.t(952980905584998532L, 18);
        // OwnerUser passes 129 to s for its id, where every other entity passes 1.
        id.s(129);
        entity.r();
    }

    /**
     * t repeats the pair of id (3), the highest property id of MessageCount.
     */
    private static void buildEntityMessageCount(ModelBuilder modelBuilder) {
        d entity = modelBuilder.b("MessageCount");
        entity.s(9127214861664428824L, 4);
        entity.t(9019519692255245148L, 3);

        f_2 contactUid = entity.u(9, "contactUid");
        contactUid.t(921499228561253883L, 1);
        contactUid.a();
        contactUid.C = 2080;
        contactUid.u(7670301213954299067L, 5);
        entity.u(6, "count").t(734005967553250986L, 2);

        f_2 id = entity.u(6, "id");
        id.t(9019519692255245148L, 3);
        id.s(1);
        entity.r();
    }

    /**
     * Theme's pair from s is the one copied into the model builder's c and d, and its contactUid
     * index pair is copied into e and f. Changing either here means changing it there too.
     */
    private static void buildEntityTheme(ModelBuilder modelBuilder) {
        d entity = modelBuilder.b("Theme");
        entity.s(4707236634018334786L, 8);
        // t repeats the pair of itemType (26), the highest property id of Theme, even though id is
        // declared first.
        entity.t(832884737436488513L, 26);
        entity.E = 1;

        f_2 id = entity.u(6, "id");
        id.t(8255699046412385346L, 21);
        id.s(1);

        f_2 contactUid = entity.u(9, "contactUid");
        contactUid.t(660768991604130435L, 1);
        contactUid.a();
        contactUid.C = 2080;
        contactUid.u(1185075374189769215L, 12);

        entity.u(5, "itemType").t(832884737436488513L, 26);
        entity.u(9, "name").t(2929693019801908451L, 2);
        entity.u(9, "bg").t(4378028364064113278L, 3);
        entity.u(9, "bgDark").t(4155934973185542205L, 4);
        entity.u(5, "bgColor").t(6814874403877243593L, 5);
        entity.u(5, "bgColorDark").t(5295234788823450493L, 6);
        entity.u(5, "inputBgColor").t(8735770758722656168L, 22);
        entity.u(5, "inputBgColorDark").t(1364964578550084516L, 23);
        entity.u(5, "fgColor").t(7833816370472831632L, 7);
        entity.u(5, "fgColorDark").t(6275855905148283149L, 8);
        entity.u(5, "detailsColor").t(4233702898111248309L, 24);
        entity.u(5, "detailsColorDark").t(3857022174397463348L, 25);
        entity.u(5, "senderTextColor").t(6234697760302241730L, 9);
        entity.u(5, "senderBubbleColorStart").t(3471758876908622660L, 10);
        entity.u(5, "senderBubbleColorEnd").t(4646840307861820347L, 11);
        entity.u(5, "receiverTextColor").t(3529992147141166878L, 12);
        entity.u(5, "receiverBubbleColorStart").t(3596832968040156053L, 13);
        entity.u(5, "receiverBubbleColorEnd").t(7436930773315347233L, 14);
        entity.u(5, "senderTextColorDark").t(153409556341594094L, 15);
        entity.u(5, "senderBubbleColorStartDark").t(8868858499244228867L, 16);
        entity.u(5, "senderBubbleColorEndDark").t(7630480293593330063L, 17);
        entity.u(5, "receiverTextColorDark").t(1231687106011937985L, 18);
        entity.u(5, "receiverBubbleColorStartDark").t(3725151047707923280L, 19);
        entity.u(5, "receiverBubbleColorEndDark").t(4836774020814353562L, 20);
        entity.r();
    }

    /**
     * t repeats the pair of sender_id (37), the highest property id of UploadingMessage.
     */
    private static void buildEntityUploadingMessage(ModelBuilder modelBuilder) {
        d entity = modelBuilder.b("UploadingMessage");
        entity.s(5781006716077446600L, 6);
        entity.t(8004835951194233493L, 37);
        entity.E = 1;

        f_2 uid = entity.u(9, "uid");
        uid.t(8620763750560111751L, 1);
        uid.a();
        uid.C = 2080;
        uid.u(2061435827442959887L, 8);

        entity.u(2, "type").t(4287955367503501220L, 2);
        entity.u(2, "transfer").t(2396158438870578779L, 3);
        entity.u(6, "time").t(3695865515177344943L, 4);
        entity.u(9, "text").t(6829786504531461534L, 5);
        entity.u(5, "extraTextSize").t(441431138871996019L, 6);
        entity.u(9, "mediaPath").t(2876946960255322748L, 7);
        entity.u(7, "mediaAspectRatio").t(6130673626779532951L, 8);

        f_2 receiverUid = entity.u(9, "receiverUid");
        receiverUid.t(5896266332255224460L, 9);
        receiverUid.a();
        receiverUid.C = 2048;
        receiverUid.u(171356558483960414L, 9);

        f_2 senderUid = entity.u(9, "senderUid");
        senderUid.t(6863791742108174377L, 10);
        senderUid.a();
        senderUid.C = 2048;
        senderUid.u(537199754196190642L, 10);

        entity.u(5, "senderRank").t(8941063517307913223L, 11);
        entity.u(9, "senderName").t(3702932649319214900L, 12);
        entity.u(9, "senderBio").t(4272985492590769518L, 13);
        entity.u(2, "senderGender").t(6987893966591036544L, 14);

        f_2 senderAvatars = entity.u(30, "senderAvatars");
        senderAvatars.t(9159519422573164973L, 15);
        senderAvatars.s(2);

        entity.u(6, "senderOnlineTime").t(2960846404838034290L, 16);
        entity.u(9, "senderRankName").t(8566559638593640392L, 33);

        f_2 senderRankColor = entity.u(5, "senderRankColor");
        senderRankColor.t(2462979651148244782L, 34);
        senderRankColor.s(2);

        f_2 senderCrownRatio = entity.u(7, "senderCrownRatio");
        senderCrownRatio.t(3359876720654328312L, 36);
        senderCrownRatio.s(2);

        entity.u(9, "sender_id").t(8004835951194233493L, 37);
        entity.u(5, "contactType").t(1525368651279650476L, 17);
        entity.u(2, "delivery").t(3228673991928704931L, 18);
        entity.u(2, "bubble").t(429149519594613928L, 19);

        f_2 id = entity.u(6, "id");
        id.t(7486713097958745138L, 20);
        id.s(1);

        entity.u(9, "replyUid").t(2662079332762825913L, 21);

        f_2 replyType = entity.u(2, "replyType");
        replyType.t(3326371668370486915L, 22);
        replyType.s(2);

        entity.u(9, "replyName").t(3340435245739358591L, 23);
        entity.u(9, "replyText").t(6894367624310721515L, 24);
        entity.u(9, "replyMedia").t(926631221946699311L, 25);

        f_2 replyFont = entity.u(2, "replyFont");
        replyFont.t(4852511891778351056L, 26);
        replyFont.s(2);

        entity.u(9, "replySenderUid").t(7353649541227567669L, 27);
        entity.u(1, "edited").t(3963906309731832502L, 28);
        entity.u(2, "font").t(3361729323876268846L, 29);
        entity.u(5, "textColor").t(7271513466804508041L, 30);
        entity.u(5, "bubbleColorStart").t(3263983253841116370L, 31);
        entity.u(5, "bubbleColorEnd").t(3963296674560148979L, 32);
        entity.r();
    }

    /**
     * Creates a default {@link BoxStoreBuilder} for ObjectBox.
     */
    public static BoxStoreBuilder builder() {
        // The entity infos are registered in the same order the entities were added to the model.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.a(Contact_.__INSTANCE);
        builder.a(Message_.__INSTANCE);
        builder.a(MessageCount_.__INSTANCE);
        builder.a(OwnerUser_.__INSTANCE);
        builder.a(Theme_.__INSTANCE);
        builder.a(UploadingMessage_.__INSTANCE);
        return builder;
    }
}
