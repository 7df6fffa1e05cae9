/*
 * Mutable holder for a user's email, mobile number and user name. All three start null, are set
 * only through the setters, and are not validated.
 */
package com.galdedex.assistmanager;

public class User {

        private String email ;
        private String mobile;
        private String userName;

        public User() {

        }
        public String getEmail(){
            return email;
        }
        public String getMobile(){
            return mobile;
        }
        public String getUserName(){
            return userName;
        }

        public void setEmail(String email){
            this.email=email;
        }
        public void setMobile(String mobile){
            this.mobile=mobile;
        }
        public void setUserName(String userName){
            this.userName=userName;
        }
}
