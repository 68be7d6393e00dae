package si.miderel.madracing;

import android.opengl.GLSurfaceView;

/**
 * Main class for gameView in GameActivity.java, creates and sets game
 * renderer and starts level 1. Also contains some public methods to
 * access renderer properties;
 */
public class GameView extends GLSurfaceView {
    private GameRenderer renderer;

    public GameView(GameActivity c) {
        super(c);
        renderer = new GameRenderer(c);
        this.setRenderer(renderer);
    }
    
    public void ustaviZvok(){
    	renderer.ustaviZvok();
    }
    
    /**
     * Resets the round through the renderer.
     */
    public void inicializiraj(){
    	renderer.inicializiraj();
    }
    
    public void startDialog(){
    	renderer.showDialogStartGame();
    }
}
