/*
 * Holds shared constants and static settings with no logic of their own. There are two final int
 * codes, a few mutable static values, a pair of index-aligned arrays of mask part images and their
 * part names, and a JSON string cataloguing mask sets by part. Callers read the fields directly,
 * so each one is process-wide state. The non-final fields can be reassigned by any class, and the
 * change is seen by every reader until the process ends. The JSON describes sets 0 to 36, while
 * the arrays cover only sets 0 to 15.
 */
package com.alvidor.facefilter.util;

public class AppConstants {
    /**
     * Both are compile-time constants, so the compiler copies their values into every class that
     * uses them. A changed value only takes effect in classes recompiled against this one.
     */
    public static final int RC_HANDLE_GMS = 404;
    public static final int RC_HANDLE_CAMERA_PERM = 10;
    /**
     * listIconName holds one entry and frameListPath two, nose before ear. Since the arrays are
     * shared, replacing an element changes it for every reader, not only the caller.
     */
    public static String[] listIconName = {"dog"};
    public static String[] frameListPath = {"nose", "ear"};

    /**
     * Starts true. Nothing here stores it, so each new process begins from true again whatever was
     * set before.
     */
    public static boolean facing = true;
    /**
     * Unlike the two codes above, these are not final, so callers read them at run time instead of
     * inlining them, and a reassignment is seen at once.
     */
    public static int FRAMESIZE = 6;
    public static int GALLERYPICKER = 2;


    /**
     * Asset paths of single mask parts, in the form mask/mask<n>/<part>.png, for sets 0 to 15. A
     * two-part set takes two consecutive entries: mask4 gives index 6 cap.png and index 7
     * mustache.png. A one-part set such as mask7 gives a single entry. Both this array and
     * imageListStatus hold 25 entries.
     */
    public static String []imageListUrl={"mask/mask0/cap.png","mask/mask0/glasses.png",
            "mask/mask1/cap.png","mask/mask1/glasses.png","mask/mask2/cap.png","mask/mask3/glasses.png",
            "mask/mask4/cap.png","mask/mask4/mustache.png","mask/mask5/cap.png",
            "mask/mask5/mustache.png",
            "mask/mask6/cap.png","mask/mask7/mask.png","mask/mask8/mask.png","mask/mask9/cap.png",
            "mask/mask9/glasses.png","mask/mask10/cap.png","mask/mask11/ear.png","mask/mask11/nose.png",
            "mask/mask12/ear.png","mask/mask12/nose.png","mask/mask13/ear.png","mask/mask13/nose.png",
            "mask/mask14/cap.png","mask/mask14/glasses.png","mask/mask15/mask.png" };
    /**
     * Part name for the path at the same index in imageListUrl, always equal to that path's file
     * name without .png. Index 7 is mustache for mask/mask4/mustache.png, and index 16 is ear for
     * mask/mask11/ear.png. Adding, removing or reordering an entry in one array needs the same
     * change in the other. Otherwise a lookup by index pairs a path with the wrong part name.
     */
    public static String []imageListStatus={"cap","glasses","cap","glasses"
            ,"cap","glasses","cap","mustache","cap","mustache","cap","mask","mask","cap","glasses",
            "cap","ear","nose","ear","nose","ear","nose","cap","glasses","mask"};

    /**
     * A JSON array of 37 mask sets with ids 0 to 36. Each object has string fields id, name and
     * catagory_url, plus one or two part keys (cap, glasses, mustache, mask, ear, nose, hair,
     * beard or maskbat) whose values are asset paths. catagory_url always equals one of those
     * paths: id 4 has cap mask/mask4/cap.png, mustache mask/mask4/mustache.png, and catagory_url
     * the cap path. Ids are JSON strings, not numbers. The padding spaces and the missing newline
     * before id 29 are whitespace between tokens, which JSON ignores. The final object takes no
     * trailing comma, which strict JSON rejects.
     */
    public static String jsonImageUrl="[\n" +
            "\t{\n" +
            "\t\t\"id\": \"0\",\n" +
            "\t\t\"name\": \"mask0\",\n" +
            "\t\t\"catagory_url\": \"mask/mask0/cap.png\",\n" +
            "\t\t\"cap\":\"mask/mask0/cap.png\",\n" +
            "\t\t\"glasses\": \"mask/mask0/glasses.png\"\n" +
            "\t},\n" +
            "\t{                                                                                                                                                                                                                                                                                                                                                                                                                                                                                            \n" +
            "\t\t\"id\": \"1\",\n" +
            "\t\t\"name\": \"mask1\",\n" +
            "\t\t\"catagory_url\": \"mask/mask1/cap.png\",\n" +
            "\t\t\"cap\":\"mask/mask1/cap.png\",\n" +
            "\t\t\"glasses\": \"mask/mask1/glasses.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"2\",\n" +
            "\t\t\"name\": \"mask2\",\n" +
            "\t\t\"catagory_url\": \"mask/mask2/cap.png\",\n" +
            "\t\t\"cap\":\"mask/mask2/cap.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"3\",\n" +
            "\t\t\"name\": \"mask3\",\n" +
            "\t\t\"catagory_url\": \"mask/mask3/glasses.png\",\n" +
            "\t\t\"glasses\":\"mask/mask3/glasses.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"4\",\n" +
            "\t\t\"name\": \"mask4\",\n" +
            "\t\t\"catagory_url\": \"mask/mask4/cap.png\",\n" +
            "\t\t\"cap\":\"mask/mask4/cap.png\",\n" +
            "\t\t\"mustache\":\"mask/mask4/mustache.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"5\",\n" +
            "\t\t\"name\": \"mask5\",\n" +
            "\t\t\"catagory_url\": \"mask/mask5/cap.png\",\n" +
            "\t\t\"cap\":\"mask/mask5/cap.png\",\n" +
            "\t\t\"mustache\":\"mask/mask5/mustache.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"6\",\n" +
            "\t\t\"name\": \"mask6\",\n" +
            "\t\t\"catagory_url\": \"mask/mask6/cap.png\",\n" +
            "\t\t\"cap\":\"mask/mask6/cap.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"7\",\n" +
            "\t\t\"name\": \"mask7\",\n" +
            "\t\t\"catagory_url\": \"mask/mask7/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask7/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"8\",\n" +
            "\t\t\"name\": \"mask8\",\n" +
            "\t\t\"catagory_url\": \"mask/mask8/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask8/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"9\",\n" +
            "\t\t\"name\": \"mask9\",\n" +
            "\t\t\"catagory_url\": \"mask/mask9/cap.png\",\n" +
            "\t\t\"cap\":\"mask/mask9/cap.png\",\n" +
            "\t\t\"glasses\":\"mask/mask9/glasses.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"10\",\n" +
            "\t\t\"name\": \"mask10\",\n" +
            "\t\t\"catagory_url\": \"mask/mask10/cap.png\",\n" +
            "\t\t\"cap\":\"mask/mask10/cap.png\"\n" +
            "\t\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"11\",\n" +
            "\t\t\"name\": \"mask11\",\n" +
            "\t\t\"catagory_url\": \"mask/mask11/hair.png\",\n" +
            "\t\t\"hair\":\"mask/mask11/hair.png\",\n" +
            "\t\t\"nose\":\"mask/mask11/nose.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"12\",\n" +
            "\t\t\"name\": \"mask12\",\n" +
            "\t\t\"catagory_url\": \"mask/mask12/ear.png\",\n" +
            "\t\t\"ear\":\"mask/mask12/ear.png\",\n" +
            "\t\t\"nose\":\"mask/mask12/nose.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"13\",\n" +
            "\t\t\"name\": \"mask13\",\n" +
            "\t\t\"catagory_url\": \"mask/mask13/ear.png\",\n" +
            "\t\t\"ear\":\"mask/mask13/ear.png\",\n" +
            "\t\t\"nose\":\"mask/mask13/nose.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"14\",\n" +
            "\t\t\"name\": \"mask14\",\n" +
            "\t\t\"catagory_url\": \"mask/mask14/cap.png\",\n" +
            "\t\t\"cap\":\"mask/mask14/cap.png\",\n" +
            "\t\t\"glasses\":\"mask/mask14/glasses.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"15\",\n" +
            "\t\t\"name\": \"mask15\",\n" +
            "\t\t\"catagory_url\": \"mask/mask15/mask.png\",\n" +
            "\t\t\"maskbat\":\"mask/mask15/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"16\",\n" +
            "\t\t\"name\": \"mask16\",\n" +
            "\t\t\"catagory_url\": \"mask/mask16/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask16/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"17\",\n" +
            "\t\t\"name\": \"mask17\",\n" +
            "\t\t\"catagory_url\": \"mask/mask17/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask17/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"18\",\n" +
            "\t\t\"name\": \"mask18\",\n" +
            "\t\t\"catagory_url\": \"mask/mask18/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask18/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"19\",\n" +
            "\t\t\"name\": \"mask19\",\n" +
            "\t\t\"catagory_url\": \"mask/mask19/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask19/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"20\",\n" +
            "\t\t\"name\": \"mask20\",\n" +
            "\t\t\"catagory_url\": \"mask/mask20/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask20/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"21\",\n" +
            "\t\t\"name\": \"mask21\",\n" +
            "\t\t\"catagory_url\": \"mask/mask21/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask21/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"22\",\n" +
            "\t\t\"name\": \"mask22\",\n" +
            "\t\t\"catagory_url\": \"mask/mask22/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask22/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"23\",\n" +
            "\t\t\"name\": \"mask23\",\n" +
            "\t\t\"catagory_url\": \"mask/mask23/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask23/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"24\",\n" +
            "\t\t\"name\": \"mask24\",\n" +
            "\t\t\"catagory_url\": \"mask/mask24/glasses.png\",\n" +
            "\t\t\"glasses\":\"mask/mask24/glasses.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"25\",\n" +
            "\t\t\"name\": \"mask25\",\n" +
            "\t\t\"catagory_url\": \"mask/mask25/glasses.png\",\n" +
            "\t\t\"glasses\":\"mask/mask25/glasses.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"26\",\n" +
            "\t\t\"name\": \"mask26\",\n" +
            "\t\t\"catagory_url\": \"mask/mask26/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask26/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"27\",\n" +
            "\t\t\"name\": \"mask27\",\n" +
            "\t\t\"catagory_url\": \"mask/mask27/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask27/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"28\",\n" +
            "\t\t\"name\": \"mask28\",\n" +
            "\t\t\"catagory_url\": \"mask/mask28/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask28/mask.png\"\n" +
            "\t},"+
            "{\n" +
            "\t\t\"id\": \"29\",\n" +
            "\t\t\"name\": \"mask29\",\n" +
            "\t\t\"catagory_url\": \"mask/mask29/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask29/mask.png\"\n" +
            "\t},\n"+
            "\t{\n" +
            "\t\t\"id\": \"30\",\n" +
            "\t\t\"name\": \"mask30\",\n" +
            "\t\t\"catagory_url\": \"mask/mask30/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask30/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"31\",\n" +
            "\t\t\"name\": \"mask31\",\n" +
            "\t\t\"catagory_url\": \"mask/mask31/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask31/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"32\",\n" +
            "\t\t\"name\": \"mask32\",\n" +
            "\t\t\"catagory_url\": \"mask/mask32/mask.png\",\n" +
            "\t\t\"mask\":\"mask/mask32/mask.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"33\",\n" +
            "\t\t\"name\": \"mask33\",\n" +
            "\t\t\"catagory_url\": \"mask/mask33/glasses.png\",\n" +
            "\t\t\"glasses\":\"mask/mask33/glasses.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"34\",\n" +
            "\t\t\"name\": \"mask34\",\n" +
            "\t\t\"catagory_url\": \"mask/mask34/glasses.png\",\n" +
            "\t\t\"glasses\":\"mask/mask34/glasses.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"35\",\n" +
            "\t\t\"name\": \"mask35\",\n" +
            "\t\t\"catagory_url\": \"mask/mask35/glasses.png\",\n" +
            "\t\t\"glasses\":\"mask/mask35/glasses.png\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\": \"36\",\n" +
            "\t\t\"name\": \"mask36\",\n" +
            "\t\t\"catagory_url\": \"mask/mask36/beard.png\",\n" +
            "\t\t\"beard\":\"mask/mask36/beard.png\"\n" +
            "\t}\n" +
            "\t]";




}
