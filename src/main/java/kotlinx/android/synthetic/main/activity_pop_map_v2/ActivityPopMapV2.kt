// The view properties that the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no longer
// made) gave the layout activity_pop_map_v2, in its form: found by id in the activity they are read on.
package kotlinx.android.synthetic.main.activity_pop_map_v2

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.mapflow.bottombar.BottomBar
import io.belrenix.pop_app_android.v2.mapflow.customcards.MapCardPagerV2
import io.belrenix.pop_app_android.v2.mapflow.levels.LevelsView
import io.belrenix.pop_app_android.v2.mapflow.swipeableplayer.SwipeablePlayerView

/**
 * Each read searches the activity's view tree again. The content must already hold this layout,
 * and a value used in a loop is better read once into a local.
 */
val Activity.PMA_Action_button_back: ImageView get() = findViewById(R.id.PMA_Action_button_back)
val Activity.PMA_Action_button_info: ImageView get() = findViewById(R.id.PMA_Action_button_info)
val Activity.PMA_Action_button_search: ImageView get() = findViewById(R.id.PMA_Action_button_search)
/**
 * The generic lookup casts to the declared type, so the view under this id must be a BottomBar or
 * a subclass of it.
 */
val Activity.PMA_BottomBar: BottomBar get() = findViewById(R.id.PMA_BottomBar)
val Activity.PMA_BottomSheet_LevelsMode: LinearLayout get() = findViewById(R.id.PMA_BottomSheet_LevelsMode)
val Activity.PMA_BottomSheet_LevelsView: LevelsView get() = findViewById(R.id.PMA_BottomSheet_LevelsView)
val Activity.PMA_BottomSheet_ListHeaderPlayButton: ImageView get() = findViewById(R.id.PMA_BottomSheet_ListHeaderPlayButton)
val Activity.PMA_BottomSheet_ListLevelsClose: ImageView get() = findViewById(R.id.PMA_BottomSheet_ListLevelsClose)
val Activity.PMA_BottomSheet_ListMode: LinearLayout get() = findViewById(R.id.PMA_BottomSheet_ListMode)
val Activity.PMA_BottomSheet_ListModeClose: ImageView get() = findViewById(R.id.PMA_BottomSheet_ListModeClose)
/**
 * This is the androidx.appcompat SearchView, not the framework one, so the layout has to use the
 * appcompat class.
 */
val Activity.PMA_BottomSheet_ListSearch: SearchView get() = findViewById(R.id.PMA_BottomSheet_ListSearch)
val Activity.PMA_BottomSheet_PopmapTitle: TextView get() = findViewById(R.id.PMA_BottomSheet_PopmapTitle)
val Activity.PMA_BottomSheet_WalkInfo: LinearLayout get() = findViewById(R.id.PMA_BottomSheet_WalkInfo)
val Activity.PMA_BottomSheet_WalkTourList: LinearLayout get() = findViewById(R.id.PMA_BottomSheet_WalkTourList)
/**
 * PMA_DetailsCardView, PMA_GuideCardView and PMA_ProductCardView share the MapCardPagerV2 type but
 * read three separate ids.
 */
val Activity.PMA_DetailsCardView: MapCardPagerV2 get() = findViewById(R.id.PMA_DetailsCardView)
val Activity.PMA_Explore: TextView get() = findViewById(R.id.PMA_Explore)
val Activity.PMA_GuideCardView: MapCardPagerV2 get() = findViewById(R.id.PMA_GuideCardView)
/**
 * AppCompatButton is a Button subclass. A view typed Button, as on PMA_WalkInfo_Apply_Button,
 * still accepts it.
 */
val Activity.PMA_MessageBox_Apply_Button: AppCompatButton get() = findViewById(R.id.PMA_MessageBox_Apply_Button)
val Activity.PMA_MessageBox_Image: ImageView get() = findViewById(R.id.PMA_MessageBox_Image)
val Activity.PMA_ProductCardView: MapCardPagerV2 get() = findViewById(R.id.PMA_ProductCardView)
/**
 * This is a custom view type. The view under this id must be that class, or the read fails on the
 * cast.
 */
val Activity.PMA_Right_SwipeView: SwipeablePlayerView get() = findViewById(R.id.PMA_Right_SwipeView)
val Activity.PMA_Title: TextView get() = findViewById(R.id.PMA_Title)
val Activity.PMA_Toolbar: LinearLayout get() = findViewById(R.id.PMA_Toolbar)
val Activity.PMA_WalkInfo_Apply_Button: Button get() = findViewById(R.id.PMA_WalkInfo_Apply_Button)
val Activity.PMA_WalkInfo_Image: ImageView get() = findViewById(R.id.PMA_WalkInfo_Image)
/**
 * This name differs from PMA_WalkInfo_image_a only by its suffix. The two read distinct ids.
 */
val Activity.PMA_WalkInfo_image_3: ImageView get() = findViewById(R.id.PMA_WalkInfo_image_3)
val Activity.PMA_WalkInfo_image_a: ImageView get() = findViewById(R.id.PMA_WalkInfo_image_a)
val Activity.PMA_Walk_BottomBar: LinearLayout get() = findViewById(R.id.PMA_Walk_BottomBar)
val Activity.PMA_Walk_BottomBar_Button_Icon: ImageView get() = findViewById(R.id.PMA_Walk_BottomBar_Button_Icon)
/**
 * The same rule holds here as for every property in this file: it is a fresh lookup on each read,
 * with nothing cached.
 */
val Activity.PMA_Walks: TextView get() = findViewById(R.id.PMA_Walks)
