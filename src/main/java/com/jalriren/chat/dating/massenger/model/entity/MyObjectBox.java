/*
 * Builds the ObjectBox schema for six stored entities and hands it to a BoxStoreBuilder. builder()
 * calls getModel, which starts a ModelBuilder, records the highest entity, index and relation id
 * pairs, then runs one private method per entity. Each of those methods declares the entity's id
 * pair, its highest property pair and flags, then every property with a name, a type code, an id
 * pair and sometimes flags and an index pair, and closes with entityDone. The serialized bytes go
 * into the BoxStoreBuilder, and builder() then registers one generated meta instance per entity.
 * Every pair joins a small int id with a long uid, and the summary pairs in getModel repeat pairs
 * declared in the entity methods.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;

/**
 * Holds only static methods and keeps no state between calls, so each call to builder() builds the
 * model bytes again from scratch.
 */
public class MyObjectBox {

    /**
     * Gathers every entity on one ModelBuilder and returns the serialized result; nothing outside
     * builder() calls it here.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity ids in use are 2 Contact, 3 Message, 4 MessageCount, 5 OwnerUser, 6
        // UploadingMessage and 8 Theme, so the highest is 8, and this pair is exactly the one
        // Theme passes to its own id call.
        modelBuilder.lastEntityId(8, 4707236634018334786L);
        // Index ids in use are 2, 3, 4, 5, 7, 8, 9, 10 and 12; the highest, 12, belongs to Theme's
        // contactUid, and this pair repeats that one.
        modelBuilder.lastIndexId(12, 1185075374189769215L);
        // No entity method in this class declares a relation, so no relation pair from below is
        // repeated here.
        modelBuilder.lastRelationId(0, 0L);
        // Each call adds one complete entity and ends it with entityDone before the next begins;
        // the order matches the registrations in builder().
        buildEntityContact(modelBuilder);
        buildEntityMessage(modelBuilder);
        buildEntityMessageCount(modelBuilder);
        buildEntityOwnerUser(modelBuilder);
        buildEntityTheme(modelBuilder);
        buildEntityUploadingMessage(modelBuilder);

        // build() serializes everything added so far into the byte array that the BoxStoreBuilder
        // constructor takes.
        return modelBuilder.build();
    }

    /**
     * Contact combines profile fields (rank, name, bio, gender, avatars) with message-prefixed
     * fields, the muted and blocked switches, id and itemType, in one entity.
     */
    private static void buildEntityContact(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Contact");
        entity.id(2, 143075597776063378L);
        // 32 is the highest property id in Contact and belongs to _id, whose pair is repeated
        // here; ids are not contiguous (avatars is 8, rankName 28), so the order of declarations
        // says nothing about which id is highest.
        entity.lastPropertyId(32, 5962600291428969659L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // uid is Contact's only property with both flags 2080 and an index pair; the same
        // combination marks uid in Message and UploadingMessage and contactUid in MessageCount and
        // Theme.
        ModelBuilder.PropertyBuilder uid = entity.property("uid", 9);
        uid.id(23, 6813915729798952708L);
        uid.flags(2080);
        // Index id 7 is used only here, so Contact's uid index does not collide with any other
        // entity's.
        uid.indexId(7, 8487988814612748923L);

        entity.property("rank", 5).id(4, 3789233072343290335L);
        entity.property("name", 9).id(5, 9026743574373461195L);
        entity.property("bio", 9).id(6, 7983103989749519344L);
        entity.property("gender", 2).id(7, 5431075833822907316L);

        ModelBuilder.PropertyBuilder avatars = entity.property("avatars", 30);
        avatars.id(8, 530539000261565637L);
        // Flags 2 appear on avatars, rankColor and crownRatio here and in OwnerUser, and on the
        // sender-prefixed versions of those three in Message and UploadingMessage.
        avatars.flags(2);

        entity.property("onlineTime", 6).id(9, 786192752973182164L);
        entity.property("rankName", 9).id(28, 5828116167213691690L);

        ModelBuilder.PropertyBuilder rankColor = entity.property("rankColor", 5);
        rankColor.id(29, 1061569376864798159L);
        rankColor.flags(2);

        ModelBuilder.PropertyBuilder crownRatio = entity.property("crownRatio", 7);
        crownRatio.id(31, 8830252310048924542L);
        crownRatio.flags(2);

        // _id is a separate property from id further down; it shares its type code with uid and
        // name, and only id carries flags 1.
        entity.property("_id", 9).id(32, 5962600291428969659L);
        entity.property("message", 9).id(10, 8215019816535924897L);
        entity.property("messageTime", 6).id(11, 3178252920277477287L);
        entity.property("mediaPath", 9).id(12, 1018327691260353590L);
        entity.property("messageDelivery", 2).id(13, 2822452696055572978L);
        entity.property("notifCount", 5).id(14, 6061654041949681356L);
        entity.property("messageType", 2).id(17, 560633093710804298L);
        entity.property("messageUid", 9).id(19, 4566289313657858529L);
        entity.property("messageFont", 2).id(24, 817780513194160962L);
        entity.property("messageTransfer", 2).id(26, 6894047051078018086L);
        entity.property("muted", 1).id(20, 1888640929423253422L);
        entity.property("blocked", 1).id(21, 2246438271433366340L);

        // id is declared late and numbered 15 between blocked (21) and itemType (25), another case
        // of declaration order not following id numbers.
        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        id.id(15, 8194405403602953194L);
        id.flags(1);

        entity.property("itemType", 5).id(25, 409309844521862182L);
        // Closes Contact so getModel can start the next entity on the same ModelBuilder.
        entity.entityDone();
    }

    /**
     * Message keeps sender profile fields, reply fields and display fields (font, textColor,
     * bubble colours) alongside the message content in one entity.
     */
    private static void buildEntityMessage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Message");
        entity.id(3, 3013884194855263571L);
        // 47 is the highest Message property id and belongs to sender_id; several lower ids, such
        // as 9, 17, 21, 34 to 40 and 45, appear nowhere in the list below.
        entity.lastPropertyId(47, 4873272893439684811L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        ModelBuilder.PropertyBuilder uid = entity.property("uid", 9);
        uid.id(1, 170718651834226246L);
        // Same flags and pattern as Contact's uid, but with index id 2 instead of 7.
        uid.flags(2080);
        uid.indexId(2, 7637050031064204549L);

        entity.property("type", 2).id(2, 2872244435524125126L);
        entity.property("transfer", 2).id(3, 5256898517759729120L);
        entity.property("time", 6).id(4, 534819180168433489L);
        entity.property("text", 9).id(5, 4738894868950264856L);
        entity.property("extraTextSize", 5).id(6, 1487700767692360147L);
        entity.property("mediaPath", 9).id(7, 3385673647963861744L);
        entity.property("mediaAspectRatio", 7).id(27, 5208684858922528695L);

        ModelBuilder.PropertyBuilder receiverUid = entity.property("receiverUid", 9);
        receiverUid.id(8, 269724939450027974L);
        // receiverUid and senderUid take 2048 rather than the 2080 used on uid, yet both still
        // receive an index pair.
        receiverUid.flags(2048);
        // Each index pair passed to indexId has its own index id. Message uses 2, 3 and 4, and no two
        // indexes in this file share one.
        receiverUid.indexId(3, 3262375733163472791L);

        ModelBuilder.PropertyBuilder senderUid = entity.property("senderUid", 9);
        senderUid.id(10, 3599713976730915816L);
        senderUid.flags(2048);
        senderUid.indexId(4, 2848438952627061624L);

        entity.property("senderRank", 5).id(11, 7525910468264866847L);
        entity.property("senderName", 9).id(12, 4119796124769687691L);
        entity.property("senderBio", 9).id(13, 3923377178734986669L);
        entity.property("senderGender", 2).id(14, 1592399252367610806L);

        ModelBuilder.PropertyBuilder senderAvatars = entity.property("senderAvatars", 30);
        senderAvatars.id(15, 5260782419534154992L);
        senderAvatars.flags(2);

        entity.property("senderOnlineTime", 6).id(16, 8454169789036225240L);
        entity.property("senderRankName", 9).id(43, 5070478972564597750L);

        ModelBuilder.PropertyBuilder senderRankColor = entity.property("senderRankColor", 5);
        senderRankColor.id(44, 8553282156226063722L);
        senderRankColor.flags(2);

        ModelBuilder.PropertyBuilder senderCrownRatio = entity.property("senderCrownRatio", 7);
        senderCrownRatio.id(46, 1023345349981936231L);
        senderCrownRatio.flags(2);

        // sender_id's pair is the one repeated in lastPropertyId above.
        entity.property("sender_id", 9).id(47, 4873272893439684811L);
        entity.property("contactType", 5).id(41, 7715793681217449663L);
        entity.property("delivery", 2).id(18, 4427536928157147708L);
        entity.property("bubble", 2).id(19, 2553217678861587776L);

        // id carries flags 1, as in Contact, MessageCount, Theme and UploadingMessage.
        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        id.id(20, 6129263584088187981L);
        id.flags(1);

        entity.property("replyUid", 9).id(22, 8671614568234592756L);

        ModelBuilder.PropertyBuilder replyType = entity.property("replyType", 2);
        replyType.id(26, 5086149364019092324L);
        // replyType and replyFont are the only reply fields given flags 2; the other reply
        // properties set no flags.
        replyType.flags(2);

        entity.property("replyName", 9).id(23, 1157559930844934329L);
        entity.property("replyText", 9).id(24, 744534335683643294L);
        entity.property("replyMedia", 9).id(25, 7136037511918133108L);

        ModelBuilder.PropertyBuilder replyFont = entity.property("replyFont", 2);
        replyFont.id(30, 6395257290628027182L);
        replyFont.flags(2);

        entity.property("replySenderUid", 9).id(42, 6407654310730310723L);
        entity.property("edited", 1).id(28, 8502549457606132722L);
        entity.property("font", 2).id(29, 1495919760726804369L);
        entity.property("textColor", 5).id(31, 2690876300634949673L);
        entity.property("bubbleColorStart", 5).id(32, 1370579762987116393L);
        entity.property("bubbleColorEnd", 5).id(33, 3052269847619619414L);
        entity.entityDone();
    }

    /**
     * OwnerUser declares no index at all: unlike the other entities, its uid has neither flags nor
     * an index pair.
     */
    private static void buildEntityOwnerUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("OwnerUser");
        entity.id(5, 5649377340639763424L);
        // 80 is the highest OwnerUser property id and belongs to showRankValue, whose pair is
        // repeated here even though that property sits mid-list.
        entity.lastPropertyId(80, 4847292332482628536L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // uid here is a plain property with property id 1, not the indexed form used in Contact,
        // Message and UploadingMessage.
        entity.property("uid", 9).id(1, 1610861026212189841L);
        entity.property("rank", 5).id(2, 6373709968022916286L);
        entity.property("name", 9).id(3, 7644558126009069255L);
        entity.property("bio", 9).id(4, 6099599725920095117L);
        entity.property("gender", 2).id(5, 4046657158342802657L);

        ModelBuilder.PropertyBuilder avatars = entity.property("avatars", 30);
        avatars.id(6, 7080611765350156302L);
        avatars.flags(2);

        entity.property("onlineTime", 6).id(7, 7612897994832683567L);
        // _id again stands apart from id, which is declared last with property id 18.
        entity.property("_id", 9).id(8, 6854298203963927093L);
        entity.property("baseName", 9).id(62, 6881304683580951612L);
        entity.property("age", 5).id(57, 2456282120527040929L);
        entity.property("cityId", 5).id(58, 4734746746148385791L);
        entity.property("cityName", 9).id(59, 573030263938344829L);
        entity.property("stateId", 5).id(60, 4296545328361579604L);
        entity.property("stateName", 9).id(61, 5911649301015621963L);
        entity.property("rankName", 9).id(34, 5855064623486910789L);

        ModelBuilder.PropertyBuilder rankColor = entity.property("rankColor", 5);
        rankColor.id(35, 7517847037511732366L);
        rankColor.flags(2);

        ModelBuilder.PropertyBuilder crownRatio = entity.property("crownRatio", 7);
        crownRatio.id(37, 8458134330454551241L);
        crownRatio.flags(2);

        entity.property("views", 6).id(65, 529597348046088572L);
        entity.property("likes", 6).id(66, 2729778540942447552L);
        entity.property("comments", 6).id(77, 6219745318389693043L);
        entity.property("commentsEnabled", 1).id(78, 3232083416073206378L);
        entity.property("liked", 1).id(79, 6396749810409737092L);
        entity.property("rankValue", 6).id(67, 676144497109189201L);
        entity.property("showRankValue", 1).id(80, 4847292332482628536L);
        entity.property("phone", 9).id(9, 6054684905101101177L);
        entity.property("credit", 5).id(10, 2299917281425894083L);
        entity.property("onlineListLoaderDelay", 6).id(11, 6763907290955093676L);
        entity.property("groupsLoaderDelay", 6).id(12, 4060912071779091671L);
        entity.property("onlineTimeRefresherDelayStart", 6).id(13, 3551261309805835264L);
        entity.property("onlineTimeRefresherDelayEnd", 6).id(14, 4685102500145410380L);
        entity.property("showStore", 1).id(15, 4336857898246573192L);
        entity.property("showPvLock", 1).id(16, 7149461520799689208L);
        entity.property("pvLock", 2).id(17, 8528102687161260968L);
        entity.property("pvPhotoLock", 2).id(33, 8085833827260756736L);
        entity.property("pvTextLock", 2).id(48, 7402251232648781273L);
        entity.property("pvRequestLock", 2).id(51, 4886674334557627969L);
        entity.property("pvPhotoLockEnabled", 1).id(42, 8776232491561934928L);
        entity.property("pvTextLockEnabled", 1).id(49, 6703448238783931632L);
        entity.property("pvRequestLockEnabled", 1).id(52, 1023182410270382822L);
        entity.property("pvRequestNotifEnabled", 1).id(53, 2249275505499483461L);
        entity.property("filterPvNsfw", 1).id(43, 3367480440140134779L);
        entity.property("filterPvTextImages", 1).id(63, 6793962148112084062L);
        entity.property("filterGroupTextImages", 1).id(64, 1242306242619118790L);
        entity.property("filterProfileTextImages", 1).id(68, 1414521892253415907L);
        entity.property("filterLockEnabled", 1).id(69, 2817634803209784382L);
        entity.property("filterPornImages", 1).id(70, 2811611677012673465L);
        entity.property("filterHentaiImages", 1).id(71, 3061911798160750491L);
        entity.property("filterBorderlineImages", 1).id(72, 6581463185274254424L);
        entity.property("groupVoice", 1).id(19, 6909792513453201725L);
        entity.property("groupPhoto", 1).id(20, 2434444756486326031L);
        entity.property("groupVideo", 1).id(27, 1385589631340622257L);
        entity.property("groupScreenshot", 1).id(22, 281042829503567873L);
        entity.property("pvScreenshot", 1).id(23, 3444922658004032837L);
        entity.property("pvVideo", 1).id(28, 8466693799729000533L);
        entity.property("maxMsgFileSize", 6).id(31, 2697835497531781271L);
        entity.property("fileSizeMsg", 9).id(32, 654919050084876936L);
        entity.property("adminMutePv", 1).id(24, 1750987641556659959L);
        entity.property("adminFire", 1).id(25, 9158626999472286951L);
        entity.property("adminGenderCorrection", 1).id(26, 3194526707135536062L);
        entity.property("adminHideGroup", 1).id(39, 6387530027613989275L);
        entity.property("adminRechargeCredit", 1).id(73, 1871956595700402667L);
        entity.property("forceWebSocket", 1).id(21, 1891480105472348567L);
        entity.property("adminRank", 5).id(38, 1962581411695944025L);
        entity.property("ownerRank", 5).id(56, 8899015798844293273L);
        entity.property("groupCopyPaste", 1).id(44, 6888594517557072858L);
        entity.property("pvCopyPaste", 1).id(45, 7089606384977748912L);
        entity.property("editGender", 1).id(47, 7651135214756773020L);
        entity.property("editBio", 1).id(74, 6495584392100659867L);
        entity.property("editName", 1).id(75, 6908069232093676500L);
        entity.property("blocked", 1).id(50, 3145572669264528273L);
        entity.property("removeGroups", 1).id(54, 8228515231137708615L);
        // useBazaarPurchase, at 76, is the last of the boolean switches declared before id.
        entity.property("useBazaarPurchase", 1).id(76, 2091691024283826585L);

        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        id.id(18, 952980905584998532L);
        // OwnerUser passes 129 to flags for its id, where every other entity passes 1.
        id.flags(129);
        // Closes OwnerUser; its id is the only one here that is declared last.
        entity.entityDone();
    }

    /**
     * MessageCount holds only contactUid, count and id, with ids 1 to 3 and no gaps, so its
     * lastPropertyId pair is id's pair; it is the only entity here that sets no entity flags, so
     * it has no USE_NO_ARG_CONSTRUCTOR.
     */
    private static void buildEntityMessageCount(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("MessageCount");
        entity.id(4, 9127214861664428824L);
        entity.lastPropertyId(3, 9019519692255245148L);

        ModelBuilder.PropertyBuilder contactUid = entity.property("contactUid", 9);
        contactUid.id(1, 921499228561253883L);
        contactUid.flags(2080);
        // Index id 5 ties this contactUid index to MessageCount alone; Theme's contactUid has its
        // own index id 12.
        contactUid.indexId(5, 7670301213954299067L);
        entity.property("count", 6).id(2, 734005967553250986L);

        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        id.id(3, 9019519692255245148L);
        id.flags(1);
        entity.entityDone();
    }

    /**
     * Theme's pair from id is the one passed to lastEntityId, and its contactUid
     * index pair is copied into e and f. Changing either here means changing it there too.
     */
    private static void buildEntityTheme(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Theme");
        entity.id(8, 4707236634018334786L);
        // lastPropertyId repeats the pair of itemType (26), the highest property id of Theme, even though id is
        // declared first.
        entity.lastPropertyId(26, 832884737436488513L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // id is declared first yet numbered 21, so Theme's highest id is not the first or last
        // property.
        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        id.id(21, 8255699046412385346L);
        id.flags(1);

        ModelBuilder.PropertyBuilder contactUid = entity.property("contactUid", 9);
        contactUid.id(1, 660768991604130435L);
        contactUid.flags(2080);
        contactUid.indexId(12, 1185075374189769215L);

        entity.property("itemType", 5).id(26, 832884737436488513L);
        entity.property("name", 9).id(2, 2929693019801908451L);
        entity.property("bg", 9).id(3, 4378028364064113278L);
        entity.property("bgDark", 9).id(4, 4155934973185542205L);
        entity.property("bgColor", 5).id(5, 6814874403877243593L);
        entity.property("bgColorDark", 5).id(6, 5295234788823450493L);
        // inputBgColor, inputBgColorDark, detailsColor and detailsColorDark use ids 22 to 25,
        // after id's 21, while name, bg and the other colour fields fill 2 to 20.
        entity.property("inputBgColor", 5).id(22, 8735770758722656168L);
        entity.property("inputBgColorDark", 5).id(23, 1364964578550084516L);
        entity.property("fgColor", 5).id(7, 7833816370472831632L);
        entity.property("fgColorDark", 5).id(8, 6275855905148283149L);
        entity.property("detailsColor", 5).id(24, 4233702898111248309L);
        entity.property("detailsColorDark", 5).id(25, 3857022174397463348L);
        entity.property("senderTextColor", 5).id(9, 6234697760302241730L);
        entity.property("senderBubbleColorStart", 5).id(10, 3471758876908622660L);
        entity.property("senderBubbleColorEnd", 5).id(11, 4646840307861820347L);
        entity.property("receiverTextColor", 5).id(12, 3529992147141166878L);
        entity.property("receiverBubbleColorStart", 5).id(13, 3596832968040156053L);
        entity.property("receiverBubbleColorEnd", 5).id(14, 7436930773315347233L);
        entity.property("senderTextColorDark", 5).id(15, 153409556341594094L);
        entity.property("senderBubbleColorStartDark", 5).id(16, 8868858499244228867L);
        entity.property("senderBubbleColorEndDark", 5).id(17, 7630480293593330063L);
        entity.property("receiverTextColorDark", 5).id(18, 1231687106011937985L);
        entity.property("receiverBubbleColorStartDark", 5).id(19, 3725151047707923280L);
        entity.property("receiverBubbleColorEndDark", 5).id(20, 4836774020814353562L);
        // Closes Theme, whose pairs for the entity and its contactUid index are also the two
        // summary pairs in getModel.
        entity.entityDone();
    }

    /**
     * UploadingMessage declares the same property names, type codes and flags as Message in the
     * same order, but with its own id pairs and index ids 8, 9 and 10, so pairs copied from
     * Message would not match here.
     */
    private static void buildEntityUploadingMessage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("UploadingMessage");
        entity.id(6, 5781006716077446600L);
        // 37 belongs to sender_id, the highest property id here; 35 appears nowhere in this
        // entity.
        entity.lastPropertyId(37, 8004835951194233493L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        ModelBuilder.PropertyBuilder uid = entity.property("uid", 9);
        uid.id(1, 8620763750560111751L);
        uid.flags(2080);
        // Index id 8 keeps this uid index apart from Message's uid index, id 2, although the two
        // properties are declared the same way.
        uid.indexId(8, 2061435827442959887L);

        entity.property("type", 2).id(2, 4287955367503501220L);
        entity.property("transfer", 2).id(3, 2396158438870578779L);
        entity.property("time", 6).id(4, 3695865515177344943L);
        entity.property("text", 9).id(5, 6829786504531461534L);
        entity.property("extraTextSize", 5).id(6, 441431138871996019L);
        entity.property("mediaPath", 9).id(7, 2876946960255322748L);
        entity.property("mediaAspectRatio", 7).id(8, 6130673626779532951L);

        ModelBuilder.PropertyBuilder receiverUid = entity.property("receiverUid", 9);
        receiverUid.id(9, 5896266332255224460L);
        receiverUid.flags(2048);
        // Property ids and index ids are separate numbers: here both happen to be 9, while
        // Message's receiverUid has property id 8 and index id 3.
        receiverUid.indexId(9, 171356558483960414L);

        ModelBuilder.PropertyBuilder senderUid = entity.property("senderUid", 9);
        senderUid.id(10, 6863791742108174377L);
        senderUid.flags(2048);
        // senderUid likewise has property id 10 and index id 10, against 10 and 4 in Message.
        senderUid.indexId(10, 537199754196190642L);

        entity.property("senderRank", 5).id(11, 8941063517307913223L);
        entity.property("senderName", 9).id(12, 3702932649319214900L);
        entity.property("senderBio", 9).id(13, 4272985492590769518L);
        entity.property("senderGender", 2).id(14, 6987893966591036544L);

        ModelBuilder.PropertyBuilder senderAvatars = entity.property("senderAvatars", 30);
        senderAvatars.id(15, 9159519422573164973L);
        senderAvatars.flags(2);

        entity.property("senderOnlineTime", 6).id(16, 2960846404838034290L);
        entity.property("senderRankName", 9).id(33, 8566559638593640392L);

        ModelBuilder.PropertyBuilder senderRankColor = entity.property("senderRankColor", 5);
        senderRankColor.id(34, 2462979651148244782L);
        senderRankColor.flags(2);

        ModelBuilder.PropertyBuilder senderCrownRatio = entity.property("senderCrownRatio", 7);
        senderCrownRatio.id(36, 3359876720654328312L);
        senderCrownRatio.flags(2);

        entity.property("sender_id", 9).id(37, 8004835951194233493L);
        entity.property("contactType", 5).id(17, 1525368651279650476L);
        entity.property("delivery", 2).id(18, 3228673991928704931L);
        entity.property("bubble", 2).id(19, 429149519594613928L);

        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        id.id(20, 7486713097958745138L);
        // id is numbered 20 in both Message and UploadingMessage, though their uids differ.
        id.flags(1);

        entity.property("replyUid", 9).id(21, 2662079332762825913L);

        ModelBuilder.PropertyBuilder replyType = entity.property("replyType", 2);
        replyType.id(22, 3326371668370486915L);
        replyType.flags(2);

        entity.property("replyName", 9).id(23, 3340435245739358591L);
        entity.property("replyText", 9).id(24, 6894367624310721515L);
        entity.property("replyMedia", 9).id(25, 926631221946699311L);

        ModelBuilder.PropertyBuilder replyFont = entity.property("replyFont", 2);
        replyFont.id(26, 4852511891778351056L);
        replyFont.flags(2);

        entity.property("replySenderUid", 9).id(27, 7353649541227567669L);
        entity.property("edited", 1).id(28, 3963906309731832502L);
        entity.property("font", 2).id(29, 3361729323876268846L);
        entity.property("textColor", 5).id(30, 7271513466804508041L);
        entity.property("bubbleColorStart", 5).id(31, 3263983253841116370L);
        entity.property("bubbleColorEnd", 5).id(32, 3963296674560148979L);
        // Closes UploadingMessage, the last entity getModel adds.
        entity.entityDone();
    }

    /**
     * Creates a default {@link BoxStoreBuilder} for ObjectBox.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes are rebuilt on every call, and the builder is returned before any store
        // is opened, so any further settings are applied to it by the caller.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registers one generated meta instance for each entity built in getModel, in the same
        // order: six entity methods there, six registrations here.
        builder.entity(Contact_.__INSTANCE);
        builder.entity(Message_.__INSTANCE);
        builder.entity(MessageCount_.__INSTANCE);
        builder.entity(OwnerUser_.__INSTANCE);
        builder.entity(Theme_.__INSTANCE);
        builder.entity(UploadingMessage_.__INSTANCE);
        return builder;
    }
}
