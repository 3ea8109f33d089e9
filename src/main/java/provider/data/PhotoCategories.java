/*
 * Builds a fixed gallery once, when the class is initialized: five GalleryCategory values in a set
 * order, each pairing a title string with its list of ProviderMedia, plus a separate empty list.
 * All ten media objects are created first and then grouped by category, two, one, three, three and
 * one.
 */
package provider.data;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PhotoCategories {

    /**
     * Static and shared, so every reader gets the same list and the same ProviderMedia objects;
     * nothing here is rebuilt after the static block runs.
     */
    public static final List categories;
    public static final List emptyItems;

    static {
        // Each ProviderMedia gets the same string as its third and fourth arguments and null for
        // its last five. The second argument is a text string, which is null for the hot-spring
        // and meal entries.
        ProviderMedia roomMedia1 = new ProviderMedia(null, "ああああああああああああああああああ", "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcS58kG1lH_AO-PNfcFuOInRkymVaUAo4PQeNQ&s", "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcS58kG1lH_AO-PNfcFuOInRkymVaUAo4PQeNQ&s", null, null, null, null, null);
        ProviderMedia roomMedia2 = new ProviderMedia(null, "ああああああああああああああああああ", "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcS58kG1lH_AO-PNfcFuOInRkymVaUAo4PQeNQ&s", "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcS58kG1lH_AO-PNfcFuOInRkymVaUAo4PQeNQ&s", null, null, null, null, null);
        ProviderMedia hotSpringMedia = new ProviderMedia(null, null, "https://prcdn.freetls.fastly.net/release_image/108434/39/108434-39-3551d68a529974077fead1d43e6bb700-1920x1080.jpg?format=jpeg&auto=webp&fit=bounds&width=2400&height=1260", "https://prcdn.freetls.fastly.net/release_image/108434/39/108434-39-3551d68a529974077fead1d43e6bb700-1920x1080.jpg?format=jpeg&auto=webp&fit=bounds&width=2400&height=1260", null, null, null, null, null);
        // The three meal entries are separate objects built from equal arguments, as are the two
        // room entries, so an identity comparison sees them as different.
        ProviderMedia mealMedia1 = new ProviderMedia(null, null, "https://pbs.twimg.com/media/F1KNJzoacAEPsLe.jpg", "https://pbs.twimg.com/media/F1KNJzoacAEPsLe.jpg", null, null, null, null, null);
        ProviderMedia mealMedia2 = new ProviderMedia(null, null, "https://pbs.twimg.com/media/F1KNJzoacAEPsLe.jpg", "https://pbs.twimg.com/media/F1KNJzoacAEPsLe.jpg", null, null, null, null, null);
        ProviderMedia mealMedia3 = new ProviderMedia(null, null, "https://pbs.twimg.com/media/F1KNJzoacAEPsLe.jpg", "https://pbs.twimg.com/media/F1KNJzoacAEPsLe.jpg", null, null, null, null, null);
        ProviderMedia exteriorMedia1 = new ProviderMedia(null, "ああああああああああああああああああああああああああああああああ", "https://i.pinimg.com/236x/eb/60/a1/eb60a1fbf11445cfb2e8c4a6349a268f.jpg", "https://i.pinimg.com/236x/eb/60/a1/eb60a1fbf11445cfb2e8c4a6349a268f.jpg", null, null, null, null, null);
        // This is the only entry with a non-null first argument; the other nine pass null in that
        // position.
        ProviderMedia exteriorMedia2 = new ProviderMedia("2 lines and 1 line", "ああああああああああああああああああああああああああああああああ", "https://i.pinimg.com/236x/eb/60/a1/eb60a1fbf11445cfb2e8c4a6349a268f.jpg", "https://i.pinimg.com/236x/eb/60/a1/eb60a1fbf11445cfb2e8c4a6349a268f.jpg", null, null, null, null, null);
        ProviderMedia exteriorMedia3 = new ProviderMedia(null, "ああああああああああああああああああああああああああああああああ", "https://i.pinimg.com/236x/eb/60/a1/eb60a1fbf11445cfb2e8c4a6349a268f.jpg", "https://i.pinimg.com/236x/eb/60/a1/eb60a1fbf11445cfb2e8c4a6349a268f.jpg", null, null, null, null, null);
        ProviderMedia otherMedia = new ProviderMedia(null, "あああああああああああああああああああああああああああああああああああああああああああああ", "https://i.ytimg.com/vi/fy8K8SRs-Zw/maxresdefault.jpg", "https://i.ytimg.com/vi/fy8K8SRs-Zw/maxresdefault.jpg", null, null, null, null, null);
        // Single-entry categories use listOf with one element and the others use an array. Either
        // way, each category keeps its entries in the order they are declared here.
        categories = CollectionsKt.listOf(new GalleryCategory[]{new GalleryCategory("部屋", CollectionsKt.listOf(new ProviderMedia[]{roomMedia1, roomMedia2})), new GalleryCategory("温泉", CollectionsKt.listOf(hotSpringMedia)), new GalleryCategory("食事", CollectionsKt.listOf(new ProviderMedia[]{mealMedia1, mealMedia2, mealMedia3})), new GalleryCategory("外観", CollectionsKt.listOf(new ProviderMedia[]{exteriorMedia1, exteriorMedia2, exteriorMedia3})), new GalleryCategory("その他", CollectionsKt.listOf(otherMedia))});
        // Kept apart from categories; it is empty and nothing in this class ever adds to it.
        emptyItems = CollectionsKt.emptyList();
    }
}
