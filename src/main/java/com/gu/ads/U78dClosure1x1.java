package com.gu.ads;

import android.view.View;

//关闭按钮
final class U78dClosure1x1 implements View.OnClickListener {
   final U78dClosure closure;

   U78dClosure1x1(U78dClosure closure) {
      this.closure = closure;
   }

   @Override
   public final void onClick(View view) {
      this.closure.handler.closeAd();
      this.closure.container.removeAllViews();
      this.closure.handler.feedAd.destroy();
   }
}
