/*
 * Builds the navigation menu for the app and defines a set of provider flags. configuration()
 * returns a new list on every call, and entries appear in the order they are added. Web pages come
 * first, each shown through WebviewFragment, mixed with feeds shown through RssFragment. After
 * these come a "Device" section header and two extra entries, Favorites and Settings. Each normal
 * entry pairs a title, a drawable and a kind with the fragment class to open and a one-element
 * array holding the page or feed address.
 */
package com.lorlavio.sparksweather;

import com.lorlavio.sparksweather.drawer.NavItem;
import com.lorlavio.sparksweather.fav.ui.FavFragment;
import com.lorlavio.sparksweather.providers.rss.ui.RssFragment;
import com.lorlavio.sparksweather.providers.web.WebviewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so it is never instantiated. Other classes read the flags and call
 * configuration() for the menu content.
 */
public class Config {
    /*
     * Start: Configuration about the various providers
     */

    public static final boolean OPEN_INLINE_EXTERNAL = false;
    /**
     * These flags are static final booleans set to literals, so Java treats them as compile-time
     * constants and copies their values into any class that reads them. Changing one therefore
     * needs a rebuild of those readers, not just of this class.
     */
    public static final boolean PLAY_EXTERNAL = false;
    public static final boolean OPEN_EXPLICIT_EXTERNAL = true;

    public static final boolean USE_WP_FRIENDLY = true;

    /**
     * Set to true to use the new drawer.
     */
    public static final boolean USE_NEW_DRAWER = true;

    public static final boolean ADMOB_YOUTUBE = false;
    /*
     * End: Configuration about the various providers
     */

    public static List<NavItem> configuration() {
        // A fresh list is made on each call, so a caller can change the returned list without
        // affecting later calls. The final list holds 38 entries: 35 ITEM entries (30 web pages
        // and 5 feeds), then the section header at index 35 and the two EXTRA entries at indexes
        // 36 and 37.
        List<NavItem> conf = new ArrayList<NavItem>();

        // Weather web
        conf.add(new NavItem("Sparks Weather", R.drawable.appweather,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example/appwx.php" }));

        // Forecast web
        conf.add(new NavItem("Forecast", R.drawable.appforecast,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example/appforecast.php" }));

        // Alerts web
        conf.add(new NavItem("Alerts", R.drawable.appalert, NavItem.ITEM,
                WebviewFragment.class,
                new String[] { "http://weather-station.example/appalert.php" }));

        // Weather Cams web
        conf.add(new NavItem("Weather Cams", R.drawable.appnvwxcam,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example/appcams.php" }));

        // Wind map web
        conf.add(new NavItem("Wind Map", R.drawable.appwindmap,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example/appwindmap.php" }));

        // Order here is the order of the list. Inserting an entry above this point shifts every
        // later entry, including Favorites and Settings, up by one index.
        conf.add(new NavItem("Traffic Cams", R.drawable.apptrafficcams,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example/apprenocams.php" }));
        // USA NOAA
        conf.add(new NavItem("USA NOAA Radars", R.drawable.apprnoradar,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example/appwxusaradars.php" }));
                
        // This entry and the next few give direct image or page addresses rather than the
        // weather-station wrapper pages. They are still opened through WebviewFragment like the
        // rest.
        conf.add(new NavItem("NW Radar", R.drawable.appnwradar,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://radar.weather.gov/ridge/Conus/RadarImg/pacnorthwest.gif" }));
                
        conf.add(new NavItem("Lightning Map", R.drawable.applightningmap,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://images.lightningmaps.org/blitzortung/america/index.php?map=usa&amp;bo_t=23400453" }));

        // NW Satellite
        conf.add(new NavItem("NW Satellite", R.drawable.appnwsat,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://www.goes.noaa.gov/GIFS/WCIR.JPG" }));
        
        // West Satellite
        conf.add(new NavItem("West Satellite", R.drawable.apppacwestsat,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://www.ssd.noaa.gov/goes/west/weus/ft.jpg" }));
        
        // West Satellite loop web
        conf.add(new NavItem("West Satellite Loop", R.drawable.appwestsat,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example/appwestsatloop.php" }));       

        // Sierra fire web
        conf.add(new NavItem("Sierra Fire Info", R.drawable.blmelko,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://www.wildcad.net/WCNVSFCopen.htm" }));

        // Central NV fire web
        conf.add(new NavItem("Central NV Fire", R.drawable.blmelko,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://www.wildcad.net/WCNVCNCopen.htm" }));



        // Elko fire web
        conf.add(new NavItem("Elko Fire Info", R.drawable.blmelko,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://www.wildcad.net/WCNVEICopen.htm" }));
                
        // Incidents RSS
        conf.add(new NavItem("Incident Info", R.drawable.incidents,
        		NavItem.ITEM, RssFragment.class, 
        		new String[] { "http://inciweb.nwcg.gov/feeds/rss/incidents/" }));

        // BLM/Fire Cams web
        conf.add(new NavItem("BLM/Fire Cameras", R.drawable.appfirecams,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example/appfirecams" }));
        
        // 12 Hour graph
        conf.add(new NavItem("12 Hour Graph", R.drawable.graph,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example/currentgraph.gif" }));
 
        // 24 Hour graph
        conf.add(new NavItem("24 Hour Graph", R.drawable.graph,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example/curr24hourgraph.gif" }));
        
        // 48 Hour graph
        conf.add(new NavItem("48 Hour Graph", R.drawable.graph,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example/48hourgraph.gif" }));
        
        // Regional WX web
        conf.add(new NavItem("Regional Weather", R.drawable.appregion,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example/appregionwx.php" }));

        // National WX web
        conf.add(new NavItem("USA Weather", R.drawable.appusaradar,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://mobile.weather.gov/#typeLocation" }));

        // NWS web
        conf.add(new NavItem("National WX Service", R.drawable.appnws,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://mobile.weather.gov/index.php?lat=39.534906058000445&lon=-119.75268596299969" }));
        
        // Traffic web
        conf.add(new NavItem("Elko Traffic", R.drawable.apptrafficcams,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example/elkotrafficccams.php" }));
        // NV Roads
        conf.add(new NavItem("NV Roads", R.drawable.nv511,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://nvroads.com/icx/pages/incidentlist.aspx" }));
                
        // Idaho Roads
        conf.add(new NavItem("Idaho Roads", R.drawable.info511,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://mb.511.idaho.gov/ID3g/" }));
        
        // Utah Roads
        conf.add(new NavItem("Utah Roads", R.drawable.info511,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://udottraffic.utah.gov/" }));
                
        // Utah Cams
        conf.add(new NavItem("Utah Traffic Cams", R.drawable.apptrafficcams,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://www.weather-station.example/apputahcams.php" }));
                
        // Oregon Roads
        conf.add(new NavItem("Oregon Roads", R.drawable.info511,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://m.tripcheck.com/pages/Default.aspx" }));

        // Reno Gazette rss
        conf.add(new NavItem("Reno Gazette", R.drawable.rgj, NavItem.ITEM,
                RssFragment.class, new String[] {
                        "http://rssfeeds.rgj.com/reno/news"}));
        // Drudge Report
        conf.add(new NavItem("Drudge Report", R.drawable.appdrudgereport,
                NavItem.ITEM, RssFragment.class, new String[] {
                        "http://www.drudgereportfeed.com/rss.xml" }));

       // Breitbart
        conf.add(new NavItem("Breitbart", R.drawable.appbreitbart,
                NavItem.ITEM, RssFragment.class, new String[] {
                        "http://feeds.feedburner.com/breitbart"}));
                        
	//  Info Wars
        conf.add(new NavItem("Info Wars", R.drawable.appinfowars,
                NavItem.ITEM, RssFragment.class, new String[] {
                        "http://www.infowars.com/feed/custom_feed_rss/" }));
                
        // Contact web
        conf.add(new NavItem("Contact", R.drawable.email, NavItem.ITEM,
                WebviewFragment.class,
                new String[] { "http://weather-station.example/appcontact.php" }));
                
        // Weather home web
        conf.add(new NavItem("Weather Home", R.drawable.appwxhome,
                NavItem.ITEM, WebviewFragment.class,
                new String[] { "http://weather-station.example" }));
                

        // Now for device apps
        conf.add(new NavItem("Device", NavItem.SECTION));
        // Favorites and Settings use the EXTRA kind and pass null instead of an address array,
        // because their fragments are not opened with a URL. Favorites sits at index 36 of the
        // returned list.
        conf.add(new NavItem("Favorites", R.drawable.ic_action_favorite,
                NavItem.EXTRA, FavFragment.class, null));
        // SettingsFragment lives in this same package, so unlike the other fragment classes it
        // needs no import.
        conf.add(new NavItem("Settings", R.drawable.ic_action_settings,
                NavItem.EXTRA, SettingsFragment.class, null));                

        // The list ends with the section header followed by the two extras. Any new web or feed
        // entry belongs above the "Device" header to stay with the other content entries.
        return conf;
    }
}
