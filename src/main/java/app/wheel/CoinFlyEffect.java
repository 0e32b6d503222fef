/*
 * Animates a burst of coin images from one point to another, reusing one shared set of ten images
 * that getInstance builds on first use. For each image, flyCoins resets it and queues a staged
 * move from the start point to endPos, ending in a callback. It also queues a second sequence
 * whose callback plays the collect sound for the first coin only.
 */
package app.wheel;

import com.Main;

import app.screen.BaseGame;
import e.d.a.a0.a;
import e.d.a.x.k;
import e.d.a.z.a.e_2;
import e.d.a.z.a.k.d_2;

public class CoinFlyEffect extends e_2 {

   public static CoinFlyEffect instance;

   /**
    * Filled with exactly ten images by the constructor; flyCoins reads indices 0 to 9, so both
    * loop counts must stay equal.
    */
   public a<d_2> coins = new a<>();

   public CoinFlyEffect() {
      for (int i = 0; i < 10; i++)
         coins.b(BaseGame.asset().imageBuilder("icon_coin").build());
   }

   public static CoinFlyEffect getInstance() {
      if (instance == null)
         instance = new CoinFlyEffect();
      return instance;
   }

   public void flyCoins(k startPos, k endPos) {
      Main.iSound.playSound("fly_gold", 1);
      for (int i = 0; i < 10; i++) {
         d_2 img = coins.get(i);
         img.Z();
         img.r();

         float dx = e.d.a.x.e_2.i(-60f, 60f);
         float dy = e.d.a.x.e_2.i(-60f, 60f);
         k midPos = startPos.d();
         midPos.j(startPos.c + dx, startPos.d + dy);

         // Each stage time is a startPos.e(...) result divided by a fixed rate: 60 against midPos
         // gives 0.2, and 640 against endPos gives 0.5.
         float time1 = startPos.e(midPos) / 300;
         float time2 = startPos.e(endPos) / 1280;

         img.m0(startPos.c, startPos.d);
         img.k0(1);
         img.p0(1f);
         // scatter around the start point, pause, then fly to the target and disappear
         img.n(e.d.a.z.a.j.a.u(e.d.a.z.a.j.a.g(startPos.c + dx, startPos.d + dy, time1),
               e.d.a.z.a.j.a.d(time1),
               e.d.a.z.a.j.a.h(endPos.c, endPos.d, time2, e.d.a.x.d_2.i),
               e.d.a.z.a.j.a.n(img::Z)
         ));

         int count = i;
         img.n(e.d.a.z.a.j.a.s(e.d.a.z.a.j.a.d(0.5f),
               e.d.a.z.a.j.a.n(() -> {
                  // Only the coin at index 0 passes this check, so the collect sound plays once
                  // per flyCoins call, not ten times.
                  if (count == 0)
                     Main.iSound.playSound("collect_gold", 1);
               })
         ));

         BaseGame.renderer().M(img);
      }
   }
}
