package testing;

import android.app.Activity;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.lang.reflect.Field;

import app.session.ServerConfigManager;
import com.auto.skip.bean.ImgUrlBean;

/** Pictures and videos of the screens that show them: the server stand-in's config, and what a screen shows. */
public final class Pictures {

    /** The image addresses of the server stand-in's config (30 free skips), loaded into ServerConfigManager. */
    public static ImgUrlBean serverImages() {
        Host.server();
        ServerConfigManager config = ServerConfigManager.getInstance();
        if (config.getData().getFreeCountBeforeLogin() != 30) {
            config.refreshServerConfig(null);
        }
        Host.waitFor(() -> config.getData().getFreeCountBeforeLogin() == 30);
        return config.getImgUrl();
    }

    /** Waits until Glide has put a picture into the view, and gives the address that Glide loaded it from. */
    public static Object shownFrom(Activity screen, int imageId) throws ReflectiveOperationException {
        ImageView image = screen.findViewById(imageId);
        Host.waitFor(() -> image.getDrawable() != null);
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** The video address that the player stand-in was set up with. */
    public static String videoOf(GSYVideoView player) throws ReflectiveOperationException {
        Field url = GSYVideoView.class.getDeclaredField("url");
        url.setAccessible(true);
        return (String) url.get(player);
    }
}
