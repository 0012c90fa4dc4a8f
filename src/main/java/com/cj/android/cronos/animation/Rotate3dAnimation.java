package com.cj.android.cronos.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates the view about one axis with a Camera while moving it along Z by up to depthZ. The
 * rotation pivots on (centerX, centerY) in view coordinates.
 */
public class Rotate3dAnimation extends Animation {

    public static final int PIVOT_TYPE_X = 1;
    public static final int PIVOT_TYPE_Y = 2;
    public static final int PIVOT_TYPE_Z = 3;

    private final float fromDegrees;
    private final float toDegrees;

    private final float centerX;
    private final float centerY;

    private final float depthZ;

    private final boolean reverse;

    private Camera camera;

    /**
     * Defaults to the Y axis. A pivotType other than 1 to 3 matches no case in the switch, so only
     * the Z translation is applied.
     */
    private int pivotType = PIVOT_TYPE_Y;

    /**
     * 생성자.
     *
     * @param fromDegrees 시작하는 회전 값
     * @param toDegrees 회전을 끝내는 값
     * @param centerX 회전을 하기 위한 X 축 좌표
     * @param centerY 회전을 하기 위한 Y 축 좌표
     * @param depthZ Z 축 길이
     * @param reverse 역으로 회전할지 여부
     */
    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ,
            boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    /**
     * 생성자.
     *
     * @param fromDegrees 시작하는 회전 값
     * @param toDegrees 회전을 끝내는 값
     * @param centerX 회전을 하기 위한 X 축 좌표
     * @param centerY 회전을 하기 위한 Y 축 좌표
     * @param depthZ Z 축 길이
     * @param reverse 역으로 회전할지 여부
     * @param pivotType 회전 축 타입
     */
    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ,
            boolean reverse, int pivotType) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
        this.pivotType = pivotType;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The camera is only created here, so applyTransformation depends on initialize having run
        // first.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // The angle is interpolated linearly, e.g. from 0 to 90 at interpolatedTime 0.5 gives 45.
        float degrees = fromDegrees + (this.toDegrees - fromDegrees) * interpolatedTime;
        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;
        final Matrix matrix = t.getMatrix();
        // save and restore keep each frame's translate and rotate from piling onto the next frame.
        camera.save();
        // With reverse the depth grows from 0 to depthZ; otherwise it shrinks from depthZ to 0.
        // For depthZ 300 at time 0.25 this gives 75 and 225.
        if (reverse) {
            camera.translate(0, 0, this.depthZ * interpolatedTime);
        } else {
            camera.translate(0, 0, this.depthZ * (1.0f - interpolatedTime));
        }

        switch (pivotType) {
            case PIVOT_TYPE_X:
                camera.rotateX(degrees);
                break;

            case PIVOT_TYPE_Y:
                camera.rotateY(degrees);
                break;

            case PIVOT_TYPE_Z:
                camera.rotateZ(degrees);
                break;
        }

        camera.getMatrix(matrix);
        camera.restore();

        // The camera turns around the origin. preTranslate moves the center there before the
        // camera transform, and postTranslate moves it back afterwards.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

}
